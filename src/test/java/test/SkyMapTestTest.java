/*
 * Drives the SkyMapTest window through its Swing component tree. pane finds the showing frame by
 * its title. view takes the first child of the pane's first component. Button index 1 opens a file
 * chooser. choose clicks that button on the event thread, polls until a dialog shows, approves the
 * given file, then waits for the click's handler to finish. Each test builds a new window, and
 * dispose closes every frame afterwards.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Starts the window on the sample log and swaps in another file with ChangeData.
 */
public class SkyMapTestTest {

	private Container pane() {
		for ( Frame f : Frame.getFrames() ) {
			if ( f.isShowing() && f.getTitle().equals("SkyMap v.1") ) {
				return ((JFrame) f).getContentPane();
			}
		}
		return null;
	}
	
	private SkyMapDummy view() {
		// This depends on the layout: if the map moves out of that slot, the cast fails.
		return (SkyMapDummy) ((Container) pane().getComponent(0)).getComponent(0);
	}

	@After
	public void dispose() {
		for ( Frame f : Frame.getFrames() ) {
			f.dispose();
		}
	}

	@Test
	public void startShowsSampleEntriesWithPosition() throws Exception {
		new SkyMapTest();
		assertEquals(4, view().getVisualization().size("data"));
	}

	private void choose(File csv) throws Exception {
		SwingUtilities.invokeLater(((JButton) pane().getComponent(1))::doClick);
		JDialog dialog = null;
		// Checks every 100 ms with no timeout, so a dialog that never appears hangs the test.
		while ( dialog == null ) {
			Thread.sleep(100);
			for ( Window d : Window.getWindows() ) {
				if ( d instanceof JDialog && d.isShowing() ) {
					dialog = (JDialog) d;
				}
			}
		}
		JFileChooser jfc = (JFileChooser) dialog.getContentPane().getComponent(0);
		SwingUtilities.invokeAndWait(() -> {
			jfc.setSelectedFile(csv);
			jfc.approveSelection();
		});
		// Runs once the click's handler is done.
		SwingUtilities.invokeAndWait(() -> { });
	}

	private File csv(String text) throws Exception {
		File csv = File.createTempFile("log", ".csv");
		csv.deleteOnExit();
		FileWriter w = new FileWriter(csv);
		w.write(text);
		w.close();
		return csv;
	}

	@Test
	public void changeDataShowsChosenFile() throws Exception {
		new SkyMapTest();
		SkyMapDummy old = view();
		// A file that can't be read leaves the old view as it was.
		choose(csv("ra,dec\n1,2,3\n"));
		assertSame(old, view());
		assertEquals(4, view().getVisualization().size("data"));
		// Of the three rows, only "1,2" and "3,-4" have both values, so two dots are expected.
		choose(csv("ra,dec\n1,2\n,\n3,-4\n"));
		assertNotSame(old, view());
		assertEquals(2, view().getVisualization().size("data"));
	}

}
