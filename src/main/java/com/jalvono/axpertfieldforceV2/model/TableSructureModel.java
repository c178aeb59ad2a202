/*
 * Plain holder pairing a table name with a tStructName string, both read and set through simple
 * accessors with no checks.
 */
package com.jalvono.axpertfieldforceV2.model;

public class TableSructureModel {
    String tableName;
    String tStructName;

    public String gettStructName() {
        return tStructName;
    }

    public void settStructName(String tStructName) {
        this.tStructName = tStructName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
