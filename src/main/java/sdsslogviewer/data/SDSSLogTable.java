/*
 * Copies ra and dec from a text log table into a new table of doubles, keeping only rows where
 * both values are non-blank after trimming; getSDSSLogTable returns that table.
 */
package sdsslogviewer.data;

import prefuse.data.Table;

/**
 * The positions (ra, dec in degrees) of the log's entries that have one.
 */
public class SDSSLogTable {

	public static final String RA = "ra";
	public static final String DEC = "dec";

	private Table table = new Table();

	public SDSSLogTable(Table log) {
		table.addColumn(RA, double.class);
		table.addColumn(DEC, double.class);
		for ( int i = 0; i < log.getRowCount(); i++ ) {
			String ra = log.getString(i, RA).trim();
			String dec = log.getString(i, DEC).trim();
			// A row is skipped if either value is blank, such as dec "" with ra "12.5". A
			// non-blank value that isn't a number makes parseDouble throw NumberFormatException.
			if ( ra.length() > 0 && dec.length() > 0 ) {
				int row = table.addRow();
				table.setDouble(row, RA, Double.parseDouble(ra));
				table.setDouble(row, DEC, Double.parseDouble(dec));
			}
		}
	}

	public Table getSDSSLogTable() {
		return table;
	}

}
