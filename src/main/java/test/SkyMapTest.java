/*
 * Shows log data from a CSV file as a SkyMapDummy view in a Swing window, with a "ChangeData"
 * button above it. The constructor reads a fixed file through the shared SDSSLogFileReader, wraps
 * the table in SDSSLogTable and puts the view alone in the panel. The button runs
 * replaceContentAction, which swaps in a new view built from a chosen file and prints memory usage
 * before and after. replaceDataAction instead passes new data to the view already in the panel
 * through updateData.
 */
package test;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import prefuse.data.Table;
import prefuse.data.io.DataIOException;
import prefuse.util.PrefuseLib;
import prefuse.util.ui.UILib;

import sdsslogviewer.data.SDSSLogTable;
import sdsslogviewer.data.io.SDSSLogFileReader;

public class SkyMapTest {

	private JPanel pane;
	private SkyMapDummy skyMap;
	private SDSSLogFileReader reader;

	public SkyMapTest() throws DataIOException {
		pane = new JPanel();
		reader = new SDSSLogFileReader();
		// If this file can't be read, the constructor throws DataIOException and no window is
		// built.
		Table t = reader.readTable("F:/SDSS_log_database/CSV files/2004_11.csv");
		
		SDSSLogTable sdsst = new SDSSLogTable(t);
		skyMap = new SkyMapDummy(sdsst.getSDSSLogTable());
		
		// Clearing the local references before requesting collection leaves the view as the only
		// holder that keeps the loaded data reachable.
		t = null;
		sdsst = null;
		Runtime.getRuntime().gc();
		
		JFrame frame = new JFrame("SkyMap v.1");
		pane.setLayout(new BorderLayout());
		pane.add(skyMap, BorderLayout.CENTER);
		frame.getContentPane().add(pane);
		
		JButton changeButton = new JButton("ChangeData");
		changeButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					System.out.println(PrefuseLib.getMemoryUsageInMB());
					replaceContentAction();
					System.out.println(PrefuseLib.getMemoryUsageInMB());
				} catch (DataIOException ex) {
					Logger.getLogger(SkyMapTest.class.getName()).log(Level.SEVERE, null, ex);
				}
			}
		});
		// The content pane uses BorderLayout, so the button sits north and the panel, added
		// without a constraint, fills the center.
		frame.add(changeButton, BorderLayout.NORTH);
		
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
			
	}
	
	private void replaceContentAction() throws DataIOException {
		// This argument is the chooser's starting directory path, not its title.
		JFileChooser jfc = new JFileChooser("choose a csv file");
		int result = jfc.showOpenDialog(null);
		if ( result == JFileChooser.APPROVE_OPTION ) {
			File f = jfc.getSelectedFile();
			
			Table newtable = null;
			try {
				newtable = reader.readTable(f);
			} catch (DataIOException ex) {
				Logger.getLogger(SkyMapDummy.class.getName()).log(Level.SEVERE, null, ex);
				return;
			}
			SDSSLogTable sdsst = new SDSSLogTable(newtable);
			
			// The old view is released and collection requested after the new file is read, so
			// a file that can't be read leaves the old view in place.
			skyMap.cleanup();
			skyMap = null;
			Runtime.getRuntime().gc();
			
			// The panel holds only the map view, so index 0 is the view being replaced.
			pane.remove(0);
			skyMap = new SkyMapDummy(sdsst.getSDSSLogTable());
			pane.add(skyMap);
			// updateUI resets the panel's look and feel, which revalidates and repaints it with
			// the new child.
			pane.updateUI();
			
			Runtime.getRuntime().gc();
		}
				
	}
	private void replaceDataAction() throws DataIOException {
		JFileChooser jfc = new JFileChooser("choose a csv file");
		int result = jfc.showOpenDialog(null);
		if ( result == JFileChooser.APPROVE_OPTION ) {
			File f = jfc.getSelectedFile();
			
			Table newtable = null;
			try {
				// A fresh reader is used here rather than the shared one.
				newtable = (new SDSSLogFileReader()).readTable(f);
			} catch (DataIOException ex) {
				Logger.getLogger(SkyMapDummy.class.getName()).log(Level.SEVERE, null, ex);
				return;
			}
			SDSSLogTable sdsst = new SDSSLogTable(newtable);
			((SkyMapDummy)(pane.getComponent(0))).updateData(sdsst.getSDSSLogTable());
		}
		// Printed whether or not a file was chosen.
		System.out.println(PrefuseLib.getMemoryUsageInMB());
	}
	
	public static void main(String[] args) throws DataIOException {

		// set look & feel
		UILib.setPlatformLookAndFeel();
		
		new SkyMapTest();
        
	}

}
