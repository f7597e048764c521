package sybase.scp.sa.lang.en;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import sybase.scp.sa.lang.en.edit.PreJoinEditGOPage;
import sybase.scp.sa.lang.en.prop.ConnectedPropGOPage1;

/**
 * The plug-in's layouts that use the percent layout keep their fields in proportion when the
 * page is resized: fields given 0% keep their designed place and size, the grid given 100% of
 * the width and height growth takes all of it.
 */
class PercentLayoutTest
{
	private static List<Rectangle> bounds(Container page)
	{
		List<Rectangle> r = new ArrayList<Rectangle>();
		for (Component c : page.getComponents())
			r.add(c.getBounds());
		return r;
	}

	@Test
	@Timeout(20)
	void pagesKeepTheirFieldsInProportionWhenResized() throws Exception
	{
		Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());

		ConnectedPropGOPage1 page = new ConnectedPropGOPage1();
		Dimension design = page.getSize();
		List<Rectangle> designed = bounds(page);
		assertEquals(design, page.getPreferredSize());
		page.setSize(design.width + 300, design.height + 200);
		page.doLayout();
		assertEquals(designed, bounds(page));
		page.setSize(design);
		page.doLayout();
		assertEquals(designed, bounds(page));

		PreJoinEditGOPage joins = new PreJoinEditGOPage();
		Rectangle grid = joins.grid_ColumnData.getBounds();
		Rectangle label = joins.label_1.getBounds();
		joins.setSize(joins.getWidth() + 120, joins.getHeight() + 80);
		joins.doLayout();
		assertEquals(new Rectangle(grid.x, grid.y, grid.width + 120, grid.height + 80), joins.grid_ColumnData.getBounds());
		assertEquals(label, joins.label_1.getBounds());
	}
}
