-- Stand-in for the Axpert REST and notification servers: the data of the one project that
-- server.AxpertServer serves. Each start loads this file into a fresh in-memory H2 database.
-- Users log in with the app's hash of these passwords: md5(seed + md5(password)), seed "1983".

create table axp_project (name varchar(50), caption varchar(100));
insert into axp_project values ('fieldforce', 'Field Force');

create table axp_users (username varchar(50) primary key, password varchar(50), ugroup varchar(50), uroles varchar(100),
  email varchar(100), reportingto varchar(50));
insert into axp_users values
('john', 'john123', 'field', 'fieldstaff', 'john@fieldforce.test', 'mary'),
('mary', 'mary123', 'manager', 'manager,fieldstaff', 'mary@fieldforce.test', '');

create table axp_sessions (s varchar(40) primary key, username varchar(50), createdon timestamp);

-- The menu (login and getmobilemenu rows). struct_type: s form, i report, ch chart, M the menu bar.
-- report_sql: what an offline (offlinetstruct T) report or chart runs on the synced master tables.
create table axp_pages (axmpagehdrid int primary key, menu_caption varchar(100), sname varchar(50), struct_type varchar(5),
  offlinetstruct varchar(1), modifiedon timestamp, html_view varchar(1), button_param varchar(1), mapview varchar(1),
  forcecamera varchar(1), pageorder int, c_type varchar(10), menubar_type varchar(30), geo varchar(1), marker varchar(50),
  datawithreport varchar(1), isattach varchar(1), report_sql varchar(1000), chart_view varchar(1), bottompagination varchar(1),
  islistview varchar(1), isexport varchar(1), page_visible varchar(1));
insert into axp_pages values
(100, 'Menu bar', 'menubar', 'M', 'F', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 0, '', 'Floating Bar', 'F', '', '', 'F', '', 'F', 'F', 'F', 'F', 'F'),
(101, 'Customer visit', 'visit', 's', 'F', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 1, '', '', 'T', '', '', 'F', '', 'F', 'F', 'T', 'F', 'T'),
(102, 'Sales order', 'salesord', 's', 'T', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 2, '', '', 'F', '', '', 'T', '', 'F', 'F', 'F', 'F', 'T'),
(103, 'Expense claim', 'expense', 's', 'F', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 3, '', '', 'F', '', '', 'T', '', 'F', 'F', 'F', 'F', 'T'),
(201, 'Customers', 'custlist', 'i', 'F', timestamp '2024-01-15 10:00:00', 'F', 'T', 'F', 'F', 4, '', '', 'F', '', '', 'F', '', 'F', 'F', 'F', 'F', 'T'),
(202, 'Visits report', 'visitrep', 'i', 'F', timestamp '2024-01-15 10:00:00', 'F', 'T', 'F', 'F', 5, '', '', 'F', '', '', 'F', '', 'F', 'T', 'F', 'T', 'T'),
(203, 'Customer cards', 'custhtml', 'i', 'F', timestamp '2024-01-15 10:00:00', 'T', 'F', 'F', 'F', 6, '', '', 'F', '', '', 'F', '', 'F', 'F', 'F', 'F', 'T'),
(204, 'Customer map', 'custmap', 'i', 'F', timestamp '2024-01-15 10:00:00', 'F', 'F', 'T', 'F', 7, '', '', 'F', 'name', 't', 'F', '', 'F', 'F', 'F', 'F', 'T'),
(205, 'Price list', 'prodlist', 'i', 'T', timestamp '2024-01-15 10:00:00', 'F', 'T', 'F', 'F', 8, '', '', 'F', '', '', 'F',
  'select name, category, price from product where price >= :minprice order by name', 'F', 'F', 'F', 'F', 'T'),
(301, 'Visit amount by region', 'ch_pie', 'ch', 'F', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 9, 'pie', '', 'F', '', 't', 'F', '', 'T', 'F', 'F', 'F', 'T'),
(302, 'Order value by product', 'ch_bar', 'ch', 'F', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 10, 'bar', '', 'F', '', 't', 'F', '', 'T', 'F', 'F', 'F', 'T'),
(303, 'Visit amount by city', 'ch_hbar', 'ch', 'F', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 11, 'hbar', '', 'F', '', '', 'F', '', 'T', 'F', 'F', 'F', 'T'),
(304, 'Customers by region', 'ch_donut', 'ch', 'F', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 12, 'donut', '', 'F', '', '', 'F', '', 'T', 'F', 'F', 'F', 'T'),
(305, 'Visit amount by month', 'ch_line', 'ch', 'F', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 13, 'line', '', 'F', '', '', 'F', '', 'T', 'F', 'F', 'F', 'T'),
(306, 'Products by category', 'ch_halfpie', 'ch', 'T', timestamp '2024-01-15 10:00:00', 'F', 'F', 'F', 'F', 14, 'halfpie', '', 'F', '', '', 'F',
  'select category, count(*) as products from product group by category order by category', 'T', 'F', 'F', 'F', 'T');

-- Images: menu icons (getMenuIcons) and the icons that notifications name (plain GET of .../images/<name>).
create table axp_images (name varchar(50) primary key, image varchar(4000));
insert into axp_images values
('form.png', 'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAN0lEQVR42u3XsQ0AIAwEsZ8oBfsxe9gCIuHiereX2isvyyRAXw4AAAAAAAAAAAAAAABgHuDPOz7IOYFLxYKf4AAAAABJRU5ErkJggg=='),
('report.png', 'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAOElEQVR42u3XMREAIAwEwTcRifjEWXABmWGL67e91Np5WSYB+nIAAAAAAAAAAAAAAAAA8wB/3vEB1eP1Wvez1qMAAAAASUVORK5CYII='),
('html.png', 'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAOElEQVR42u3XMREAIAwEwfcRh0jCbHABmWGL67e9rNp5WSYB+nIAAAAAAAAAAAAAAAAA8wB/3vEBmPiJWnpElUYAAAAASUVORK5CYII='),
('map.png', 'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAgklEQVR42s3XOQ6AMAwFUd+XE3D6oaEBsSTx9ovXopGAxDbbN2vlfACnlgBuSgN4URLAj9QABqUEMCk0gEUhATi5AgiyFECwqQCSDAWQ7DOAIo8BFLsE0EQnoP0VSHyEEr+hxEEkcRRLXEYS17HEQCIxkkkMpRJjucRiIrGaSSynIQ7RmW5szBYTmwAAAABJRU5ErkJggg=='),
('offline.png', 'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAANklEQVR42u3XMQ0AMAwEsQcc7oWQsGgj1cPtXi+nkpdlE6AvBwAAAAAAAAAAAAAAALAP8OcdD/6keWnEjyjaAAAAAElFTkSuQmCC'),
('notify.png', 'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAZ0lEQVR42u3XsQ3AIAxEUbbKCJTZf5pPjRQpicH4iit+ifQqY7er362yyCNeSgEQbAuAxcIANvcLQFKfACSnDeBQjwAOZ8AEoCgDDDBAB+BJKAEo/469EckspRJrucRhInOaSRynaQ1j2f2A2aL3hAAAAABJRU5ErkJggg=='),
('approve.png', 'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAZklEQVR42u3XMQ7AIAwEQV6Ugv/l7UuNFCmJwfiKK7ZEmsrY7bp7qyzyiJdSAATbAmCxMIDN/QKQ1CcAyWkDONQjgMMZMAEoygADDNABeBJKAMq/Y29EMkupxFoucZjInGYSx2laA/IVPY9v9MmwAAAAAElFTkSuQmCC'),
('reject.png', 'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAZklEQVR42u3XsQ3AIAxEUcZh/yFY66eOhARxML7iil8ivcrYbfTeKos8YlEKgGBHAPwsDOBwnwAktQUgOW0Al5oCuJwBLwBFGWCAAToAT0IJQPl37I1IZimVWMslDhOZ00ziOE3rAZgDIZ6+NxUgAAAAAElFTkSuQmCC'),
('return.png', 'iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAXUlEQVR42u3OuQ3AIBAAwWvGvdOioyUhsmQZ895DMOlq5U6X7CRnoDNAEXOAh1gDvIgxwAffA1TyOcBPvgZo5GOATrYHGMTmAIPZGmASGwNMpnuARXQOsJiuATaRDOA72Lfv4BGYAAAAAElFTkSuQmCC');

create table axp_menuicons (recid int, name varchar(50));
insert into axp_menuicons values (101, 'form.png'), (102, 'form.png'), (103, 'form.png'), (201, 'report.png'),
(202, 'report.png'), (203, 'html.png'), (204, 'map.png'), (205, 'offline.png');

-- Forms (tstructs): the table each one saves into, its fields and its relations.
create table axp_tstructtabs (tstruct varchar(50), tablename varchar(50));
insert into axp_tstructtabs values ('visit', 'visit'), ('salesord', 'salesorder'), ('expense', 'expense');

-- data_type: c char, n number, t text, d date, s select, rg radio, cb checkbox, cl checklist.
-- fldsql: the options of s/rg/cl fields; expression: the default value, a literal or a SELECT.
-- Either may name other fields as :field; GetDependentFieldValues recomputes them.
create table axp_tstructflds (sname varchar(50), sno int, fld_name varchar(50), fld_caption varchar(100), data_type varchar(5),
  hidden varchar(1), readonly varchar(1), allowempty varchar(1), fldsql varchar(1000), srcfld varchar(50), expression varchar(1000),
  data_width varchar(10), fld_details varchar(200), modeofentry varchar(20), setcarry varchar(1), label varchar(100),
  password_char varchar(1), fld_decimal varchar(5), subtext varchar(200));
insert into axp_tstructflds values
('visit', 1, 'customer', 'Customer', 's', 'F', 'F', 'F', 'select name from customer order by name', 'name', '', '100', '', 'select', 'F', '', '', '0', ''),
('visit', 2, 'city', 'City', 'c', 'F', 'T', 'T', '', '', 'select city from customer where name = :customer', '100', '', 'calculate', 'F', '', '', '0', ''),
('visit', 3, 'visitdate', 'Visit date', 'd', 'F', 'F', 'F', '', '', '', '10', '', 'accept', 'F', '', '', '0', ''),
('visit', 4, 'amount', 'Amount', 'n', 'F', 'F', 'T', '', '', '0', '12', '', 'accept', 'F', '', '', '2', ''),
('visit', 5, 'remarks', 'Remarks', 't', 'F', 'F', 'T', '', '', '', '500', '', 'accept', 'F', '', '', '0', ''),
('visit', 6, 'followup', 'Follow-up needed', 'cb', 'F', 'F', 'T', '', '', 'F', '1', '', 'accept', 'F', '', '', '0', ''),
('visit', 7, 'rating', 'Rating', 'rg', 'F', 'F', 'T', 'select ''Hot'' as rating union all select ''Warm'' union all select ''Cold''', '', 'Warm', '20', '', 'select', 'F', '', '', '0', ''),
('visit', 8, 'topics', 'Products discussed', 'cl', 'F', 'F', 'T', 'select name from product order by name', 'name', '', '200', '', 'select', 'F', '', '', '0', ''),
('salesord', 1, 'customer', 'Customer', 's', 'F', 'F', 'F', 'select name from customer order by name', 'name', '', '100', '', 'select', 'T', '', '', '0', ''),
('salesord', 2, 'product', 'Product', 's', 'F', 'F', 'F', 'select name from product order by name', 'name', '', '100', '', 'select', 'F', '', '', '0', ''),
('salesord', 3, 'qty', 'Quantity', 'n', 'F', 'F', 'F', '', '', '1', '10', '', 'accept', 'F', '', '', '0', ''),
('salesord', 4, 'price', 'Price', 'n', 'F', 'T', 'T', '', '', 'select price from product where name = :product', '12', '', 'calculate', 'F', '', '', '2', ''),
('salesord', 5, 'orderdate', 'Order date', 'd', 'F', 'F', 'T', '', '', '', '10', '', 'accept', 'F', '', '', '0', ''),
('expense', 1, 'expdate', 'Expense date', 'd', 'F', 'F', 'F', '', '', '', '10', '', 'accept', 'F', '', '', '0', ''),
('expense', 2, 'category', 'Category', 's', 'F', 'F', 'F', 'select ''Travel'' as category union all select ''Food'' union all select ''Lodging''', '', 'Travel', '20', '', 'select', 'F', '', '', '0', ''),
('expense', 3, 'amount', 'Amount', 'n', 'F', 'F', 'F', '', '', '', '12', '', 'accept', 'F', '', '', '2', ''),
('expense', 4, 'description', 'Description', 't', 'F', 'F', 'T', '', '', '', '500', '', 'accept', 'F', '', '', '0', '');

create table axp_relations (mstruct varchar(50), dstruct varchar(50), mfield varchar(50), dfield varchar(50), rtype varchar(5));
insert into axp_relations values ('salesord', 'visit', 'customer', 'customer', 'm'), ('visit', 'salesord', 'customer', 'customer', 'm');

-- The forms' saved records (savedata, doformload/LoadData, getLview, reports and charts).
create table visit (recordid bigint generated by default as identity primary key, customer varchar(100), city varchar(100),
  visitdate date, amount decimal(12,2), remarks varchar(500), followup varchar(1), rating varchar(20), topics varchar(500),
  createdby varchar(50), createdon timestamp, modifiedon timestamp, axmrecid varchar(50));
insert into visit (customer, city, visitdate, amount, remarks, followup, rating, topics, createdby, createdon, modifiedon) values
('ACME Traders', 'Chennai', date '2024-01-10', 12500.00, 'New price list shown', 'T', 'Hot', 'Tea 250g,Coffee 200g', 'john', timestamp '2024-01-10 11:00:00', timestamp '2024-01-10 11:00:00'),
('Bright Foods', 'Bengaluru', date '2024-01-18', 8200.50, 'Wants credit terms', 'F', 'Warm', 'Rice 5kg', 'john', timestamp '2024-01-18 15:30:00', timestamp '2024-01-18 15:30:00'),
('Coastal Mart', 'Mumbai', date '2024-02-02', 15300.00, 'Large order expected', 'T', 'Hot', 'Oil 1L,Sugar 1kg', 'john', timestamp '2024-02-02 10:15:00', timestamp '2024-02-02 10:15:00'),
('Delta Stores', 'Pune', date '2024-02-14', 4100.00, '', 'F', 'Cold', '', 'mary', timestamp '2024-02-14 12:00:00', timestamp '2024-02-14 12:00:00'),
('Eastern Supplies', 'Kolkata', date '2024-02-20', 9750.25, 'Visit again in March', 'T', 'Warm', 'Tea 250g', 'john', timestamp '2024-02-20 16:45:00', timestamp '2024-02-20 16:45:00'),
('Fresh Farm', 'Delhi', date '2024-03-05', 21000.00, 'Signed yearly contract', 'F', 'Hot', 'Rice 5kg,Sugar 1kg', 'mary', timestamp '2024-03-05 09:30:00', timestamp '2024-03-05 09:30:00'),
('Green Grocers', 'Jaipur', date '2024-03-12', 6300.00, '', 'F', 'Warm', 'Coffee 200g', 'john', timestamp '2024-03-12 14:00:00', timestamp '2024-03-12 14:00:00'),
('ACME Traders', 'Chennai', date '2024-03-28', 11200.00, 'Repeat order', 'F', 'Hot', 'Tea 250g', 'john', timestamp '2024-03-28 11:20:00', timestamp '2024-03-28 11:20:00');

create table salesorder (recordid bigint generated by default as identity primary key, customer varchar(100), product varchar(100),
  qty decimal(12,2), price decimal(12,2), orderdate date, createdby varchar(50), createdon timestamp, modifiedon timestamp, axmrecid varchar(50));
insert into salesorder (customer, product, qty, price, orderdate, createdby, createdon, modifiedon) values
('ACME Traders', 'Tea 250g', 40, 120.00, date '2024-01-10', 'john', timestamp '2024-01-10 11:30:00', timestamp '2024-01-10 11:30:00'),
('Coastal Mart', 'Oil 1L', 60, 160.00, date '2024-02-02', 'john', timestamp '2024-02-02 10:45:00', timestamp '2024-02-02 10:45:00'),
('Fresh Farm', 'Rice 5kg', 25, 350.00, date '2024-03-05', 'mary', timestamp '2024-03-05 10:00:00', timestamp '2024-03-05 10:00:00'),
('Green Grocers', 'Coffee 200g', 30, 180.00, date '2024-03-12', 'john', timestamp '2024-03-12 14:30:00', timestamp '2024-03-12 14:30:00'),
('Bright Foods', 'Sugar 1kg', 100, 45.00, date '2024-01-18', 'john', timestamp '2024-01-18 16:00:00', timestamp '2024-01-18 16:00:00');

create table expense (recordid bigint generated by default as identity primary key, expdate date, category varchar(20),
  amount decimal(12,2), description varchar(500), createdby varchar(50), createdon timestamp, modifiedon timestamp, axmrecid varchar(50));
insert into expense (expdate, category, amount, description, createdby, createdon, modifiedon) values
(date '2024-02-02', 'Travel', 1250.00, 'Train to Mumbai', 'john', timestamp '2024-02-02 20:00:00', timestamp '2024-02-02 20:00:00');

-- Master tables for the offline sync (GetTableStructure / GetTablesData); also read by fields, reports and charts.
create table axp_mastertables (tablename varchar(50), tstructid varchar(50), istactive varchar(1), fillsql varchar(1000), sqlmodifiedon timestamp);
insert into axp_mastertables values
('customer', 'cust', 'T', 'select * from customer', timestamp '2024-01-01 09:00:00'),
('product', 'prod', 'T', 'select * from product', timestamp '2024-01-01 09:00:00');

create table customer (customerid int primary key, name varchar(100), city varchar(100), region varchar(20),
  latitude decimal(9,6), longitude decimal(9,6), modifiedon timestamp);
insert into customer values
(1, 'ACME Traders', 'Chennai', 'South', 13.082700, 80.270700, timestamp '2024-01-02 09:00:00'),
(2, 'Bright Foods', 'Bengaluru', 'South', 12.971600, 77.594600, timestamp '2024-01-02 09:00:00'),
(3, 'Coastal Mart', 'Mumbai', 'West', 19.076000, 72.877700, timestamp '2024-01-02 09:00:00'),
(4, 'Delta Stores', 'Pune', 'West', 18.520400, 73.856700, timestamp '2024-01-05 09:00:00'),
(5, 'Eastern Supplies', 'Kolkata', 'East', 22.572600, 88.363900, timestamp '2024-01-05 09:00:00'),
(6, 'Fresh Farm', 'Delhi', 'North', 28.704100, 77.102500, timestamp '2024-01-08 09:00:00'),
(7, 'Green Grocers', 'Jaipur', 'North', 26.912400, 75.787300, timestamp '2024-01-08 09:00:00'),
(8, 'Hill Top', 'Guwahati', 'East', 26.144500, 91.736200, timestamp '2024-01-08 09:00:00');

create table product (productid int primary key, name varchar(100), category varchar(50), price decimal(10,2), modifiedon timestamp);
insert into product values
(1, 'Tea 250g', 'Beverages', 120.00, timestamp '2024-01-02 09:00:00'),
(2, 'Coffee 200g', 'Beverages', 180.00, timestamp '2024-01-02 09:00:00'),
(3, 'Sugar 1kg', 'Staples', 45.00, timestamp '2024-01-02 09:00:00'),
(4, 'Rice 5kg', 'Staples', 350.00, timestamp '2024-01-05 09:00:00'),
(5, 'Oil 1L', 'Staples', 160.00, timestamp '2024-01-05 09:00:00');

-- Reports (iviews): their SQL (named parameters = the parameters' a0 ids), columns, parameters and cards.
create table axp_iviews (iname varchar(50) primary key, caption varchar(100), iview_sql varchar(2000));
insert into axp_iviews values
('custlist', 'Customers', 'select c.name, c.city, c.region, (select count(*) from visit v where v.customer = c.name) as visits from customer c where c.region = :region and (:city = '''' or c.city = :city) order by c.name'),
('visitrep', 'Visits report', 'select recordid, customer, visitdate, amount, remarks, createdby from visit where visitdate between :fromdate and :todate and amount >= :minamount and (:custname = '''' or customer = :custname) order by visitdate'),
('custhtml', 'Customer cards', 'select ''<div style="padding:8px;border-bottom:1px solid #ccc"><b>'' || name || ''</b><br/>'' || city || '', '' || region || ''</div>'' as html from customer order by name'),
('custmap', 'Customer map', 'select name, city, latitude, longitude from customer order by name'),
('prodlist', 'Price list', 'select name, category, price from product where price >= :minprice order by name'),
('ch_pie', 'Visit amount by region', 'select c.region, sum(v.amount) as amount from visit v join customer c on c.name = v.customer group by c.region order by c.region'),
('ch_bar', 'Order value by product', 'select product, sum(qty * price) as amount from salesorder group by product order by product'),
('ch_hbar', 'Visit amount by city', 'select city, sum(amount) as amount from visit group by city order by city'),
('ch_donut', 'Customers by region', 'select region, count(*) as customers from customer group by region order by region'),
('ch_line', 'Visit amount by month', 'select formatdatetime(visitdate, ''yyyy-MM'') as period, sum(amount) as amount from visit group by formatdatetime(visitdate, ''yyyy-MM'') order by 1'),
('ch_halfpie', 'Products by category', 'select category, count(*) as products from product group by category order by category');

-- hlink: t<form> opens a form, i<report> another report; map: param=:column of the clicked row.
create table axp_iviewcols (iname varchar(50), col_name varchar(50), caption varchar(100), width varchar(5), dec varchar(2),
  align varchar(10), type varchar(2), hlink varchar(50), pop varchar(50), hltype varchar(20), map varchar(200), hide varchar(5));
insert into axp_iviewcols values
('custlist', 'name', 'Customer', '150', '0', 'Left', 'c', 'tvisit', '', 'load', 'customer=:name', 'false'),
('custlist', 'city', 'City', '100', '0', 'Left', 'c', '', '', '', '', 'false'),
('custlist', 'region', 'Region', '80', '0', 'Left', 'c', '', '', '', '', 'false'),
('custlist', 'visits', 'Visits', '60', '0', 'Right', 'n', 'ivisitrep', '', 'load', 'custname=:name,fromdate=01/01/2000,todate=31/12/2099,minamount=0', 'false'),
('visitrep', 'recordid', 'Record', '60', '0', 'Right', 'n', '', '', '', '', 'true'),
('visitrep', 'customer', 'Customer', '150', '0', 'Left', 'c', '', '', '', '', 'false'),
('visitrep', 'visitdate', 'Visit date', '90', '0', 'Left', 'd', '', '', '', '', 'false'),
('visitrep', 'amount', 'Amount', '90', '2', 'Right', 'n', '', '', '', '', 'false'),
('visitrep', 'remarks', 'Remarks', '200', '0', 'Left', 'c', '', '', '', '', 'false'),
('visitrep', 'createdby', 'Visited by', '80', '0', 'Left', 'c', '', '', '', '', 'false'),
('custmap', 'name', 'Customer', '150', '0', 'Left', 'c', '', '', '', '', 'false'),
('custmap', 'city', 'City', '100', '0', 'Left', 'c', '', '', '', '', 'false'),
('custmap', 'latitude', 'Latitude', '80', '6', 'Right', 'n', '', '', '', '', 'true'),
('custmap', 'longitude', 'Longitude', '80', '6', 'Right', 'n', '', '', '', '', 'true'),
('prodlist', 'name', 'Product', '150', '0', 'Left', 'c', '', '', '', '', 'false'),
('prodlist', 'category', 'Category', '100', '0', 'Left', 'c', '', '', '', '', 'false'),
('prodlist', 'price', 'Price', '80', '2', 'Right', 'n', '', '', '', '', 'false');

-- a4 type Character|Numeric|Date/Time, a13 mode Accept|Select, a21 hidden, defvalue the default, psql the
-- options of a Select parameter (named parameters = other parameters' a0), a15 the parameters that depend on this one.
create table axp_iviewparams (iname varchar(50), ord int, a0 varchar(50), a2 varchar(100), a4 varchar(20), a13 varchar(10),
  a21 varchar(5), a5 varchar(2), a6 varchar(200), a9 varchar(5), a10 varchar(200), a12 varchar(5), a14 varchar(5), a56 varchar(50),
  defvalue varchar(100), psql varchar(1000), a15 varchar(200));
insert into axp_iviewparams values
('custlist', 1, 'region', 'Region', 'Character', 'Select', 'false', '0', '', 'false', '', 'false', 'false', '', 'North', 'select distinct region from customer order by region', 'city'),
('custlist', 2, 'city', 'City', 'Character', 'Select', 'false', '0', '', 'false', '', 'false', 'false', '', '', 'select distinct city from customer where region = :region order by city', ''),
('visitrep', 1, 'fromdate', 'From date', 'Date/Time', 'Accept', 'false', '0', '', 'false', '', 'false', 'false', '', '01/01/2024', '', ''),
('visitrep', 2, 'todate', 'To date', 'Date/Time', 'Accept', 'false', '0', '', 'false', '', 'false', 'false', '', '31/12/2030', '', ''),
('visitrep', 3, 'minamount', 'Minimum amount', 'Numeric', 'Accept', 'false', '2', '', 'false', '', 'false', 'false', '', '0', '', ''),
('visitrep', 4, 'custname', 'Customer', 'Character', 'Accept', 'false', '0', '', 'false', '', 'false', 'false', '', '', '', ''),
('prodlist', 1, 'minprice', 'Minimum price', 'Numeric', 'Accept', 'false', '2', '', 'false', '', 'false', 'false', '', '0', '', '');

create table axp_iviewcards (iname varchar(50), axmreporthdrrow varchar(5), type varchar(30), f_name varchar(50), f_caption varchar(100));
insert into axp_iviewcards values
('custlist', '1', 'Primary title', 'name', 'Customer'), ('custlist', '1', 'Secondary title', 'city', 'City'),
('custlist', '1', 'Description', 'region', 'Region'), ('custlist', '1', 'Counter Column', 'visits', 'Visits'),
('visitrep', '1', 'Primary title', 'customer', 'Customer'), ('visitrep', '1', 'Secondary title', 'visitdate', 'Visit date'),
('visitrep', '1', 'Description', 'remarks', 'Remarks'), ('visitrep', '1', 'Counter Column', 'amount', 'Amount'),
('prodlist', '1', 'Primary title', 'name', 'Product'), ('prodlist', '1', 'Secondary title', 'category', 'Category'),
('prodlist', '1', 'Counter Column', 'price', 'Price');

-- Charts: which columns of the chart's report give the value (x), the bar value (y) and the label. The chart list
-- also reads x and y of bar and line charts as numbers (bar height and position).
create table axp_chartcfg (i_name varchar(50), x_column varchar(50), y_column varchar(50), chart_label varchar(50));
insert into axp_chartcfg values
('ch_pie', 'amount', 'amount', 'region'), ('ch_bar', 'amount', 'amount', 'product'), ('ch_hbar', 'amount', 'amount', 'city'),
('ch_donut', 'customers', 'customers', 'region'), ('ch_line', 'amount', 'amount', 'period'), ('ch_halfpie', 'products', 'products', 'category');

-- Dashboard tiles.
create table axp_dashtiles (menu_sname varchar(50), menu_cap varchar(100), menutype varchar(5), datawithreport varchar(1));
insert into axp_dashtiles values ('visit', 'Customer visit', 's', ''), ('salesord', 'Sales order', 's', ''),
('custlist', 'Customers', 'i', ''), ('visitrep', 'Visits report', 'i', ''), ('ch_pie', 'Visit amount by region', 'ch', 't');

-- Notifications (sent by push; their icons are axp_images), the devices that registered and the answers.
create table axp_notifications (notify_id varchar(20) primary key, user_id varchar(50), title varchar(100), message varchar(500),
  icon_url varchar(100), image_url varchar(100), actions varchar(1000), createdon timestamp);
insert into axp_notifications values
('N1001', 'john', 'Visit approval', 'Approve the visit to ACME Traders', '/images/notify.png', '',
  '[{"action_name":"Approve","action_url":"/images/approve.png"}]', timestamp '2024-03-28 12:00:00'),
('N1002', 'john', 'Expense claim', 'Expense claim of 1,250.00 for Train to Mumbai', '/images/notify.png', '',
  '[{"action_name":"Approve","action_url":"/images/approve.png"},{"action_name":"Reject","action_url":"/images/reject.png"},{"action_name":"Return","action_url":"/images/return.png"}]',
  timestamp '2024-03-28 12:05:00'),
('N1003', 'mary', 'Order to review', 'Order of Rice 5kg for Fresh Farm', '/images/notify.png', '',
  '[{"action_name":"Approve","action_url":"/images/approve.png"},{"action_name":"Reject","action_url":"/images/reject.png"}]',
  timestamp '2024-03-28 12:10:00');
create table axp_devices (user_id varchar(50), device_id varchar(100), token varchar(500), registeredon timestamp, primary key (user_id, device_id));
create table axp_ntfy_responses (notify_id varchar(20), user_id varchar(50), actname varchar(50), comments varchar(500),
  respondedon timestamp, primary key (notify_id, user_id));
create table axp_uploads (filename varchar(200), filedata blob, username varchar(50), uploadedon timestamp);
