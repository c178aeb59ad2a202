/*
 * Writes one sheet with JExcel: row 0 holds the caption, row 1 the captions of the visible
 * columns, and rows 2 onward the report rows. setOutputFile must come before write, which creates
 * the workbook at that path. Column order follows headrow, and each row map is looked up by the
 * column's caption name.
 */
package com.jalvono.axpertfieldforceV2.utils;

import com.jalvono.axpertfieldforceV2.model.MainReportViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Writes a report as an Excel sheet: the caption, then a heading row with the visible columns'
 * captions, then one row per report row.
 */
public class WriteExcel {
    private String outputFile;

    public void setOutputFile(String pOutputFile) {
        outputFile = pOutputFile;
    }

    public void write(ArrayList<MainReportViewModel> headrow, ArrayList<LinkedHashMap<String, String>> rows, String caption)
            throws IOException, WriteException {
        WritableWorkbook workbook = Workbook.createWorkbook(new File(outputFile));
        // An empty caption gives the sheet the name "Report", while the row-0 cell still gets the
        // empty caption.
        WritableSheet sheet = workbook.createSheet(caption.length() > 0 ? caption : "Report", 0);
        sheet.addCell(new Label(0, 0, caption));
        int column = 0;
        for (MainReportViewModel head : headrow) {
            // A column is written only when its hide flag is "false", trimmed and in any case. Any
            // other value, such as "true" or "", skips it without using a sheet column, so flags
            // false, true, false fill sheet columns 0 and 1.
            if (!"false".equalsIgnoreCase(head.getHlinkhide().trim()))
                continue;
            sheet.addCell(new Label(column, 1, head.getHlinkcaption()));
            for (int r = 0; r < rows.size(); r++) {
                String value = rows.get(r).get(head.getHlinkcaptionname());
                // Data row r goes to sheet row r + 2, below the caption and heading. A row with no
                // value for the key gets an empty cell.
                sheet.addCell(new Label(column, r + 2, value != null ? value : ""));
            }
            column++;
        }
        // Cells reach the file only on write, which must come before close.
        workbook.write();
        workbook.close();
    }
}
