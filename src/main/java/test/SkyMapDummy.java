/*
 * Plots a table's ra and dec columns as blue dots. The constructor registers a "draw" action list
 * that runs two axis layouts, then a fill colour, then a repaint. updateData puts the given table
 * into the "data" group and runs that list. Both axes keep fixed ranges, so the scale never
 * follows the data.
 */
package test;

import prefuse.Constants;
import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.ActionList;
import prefuse.action.RepaintAction;
import prefuse.action.assignment.ColorAction;
import prefuse.action.layout.AxisLayout;
import prefuse.data.Table;
import prefuse.data.query.NumberRangeModel;
import prefuse.render.DefaultRendererFactory;
import prefuse.render.ShapeRenderer;
import prefuse.util.ColorLib;
import prefuse.visual.VisualItem;

import sdsslogviewer.data.SDSSLogTable;

/**
 * The sky map: one dot for each position, ra across 0 to 360 and dec up -90 to 90.
 */
public class SkyMapDummy extends Display {

	private static final String DATA = "data";

	public SkyMapDummy(Table t) {
		super(new Visualization());
		m_vis.setRendererFactory(new DefaultRendererFactory(new ShapeRenderer()));
		
		AxisLayout x = new AxisLayout(DATA, SDSSLogTable.RA, Constants.X_AXIS);
		x.setRangeModel(new NumberRangeModel(0.0, 360.0, 0.0, 360.0));
		AxisLayout y = new AxisLayout(DATA, SDSSLogTable.DEC, Constants.Y_AXIS);
		y.setRangeModel(new NumberRangeModel(-90.0, 90.0, -90.0, 90.0));
		
		ActionList draw = new ActionList();
		draw.add(x);
		draw.add(y);
		draw.add(new ColorAction(DATA, VisualItem.FILLCOLOR, ColorLib.rgb(0, 0, 200)));
		draw.add(new RepaintAction());
		m_vis.putAction("draw", draw);
		
		setSize(720, 360);
		updateData(t);
	}
	
	public void updateData(Table t) {
		// Removing the old group first frees the group name, so the new table replaces the
		// previous one instead of sitting beside it.
		m_vis.removeGroup(DATA);
		m_vis.add(DATA, t);
		m_vis.run("draw");
	}
	
	public void cleanup() {
		m_vis.reset();
	}

}
