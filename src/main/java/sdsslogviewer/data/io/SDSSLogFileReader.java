package sdsslogviewer.data.io;

import prefuse.data.io.CSVTableReader;
import prefuse.data.parser.DataParser;
import prefuse.data.parser.ParserFactory;
import prefuse.data.parser.StringParser;

/**
 * Reads a log saved as CSV, every column as text.
 */
public class SDSSLogFileReader extends CSVTableReader {

	public SDSSLogFileReader() {
		super(new ParserFactory(new DataParser[] { new StringParser() }));
	}

}
