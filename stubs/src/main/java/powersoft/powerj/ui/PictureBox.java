// Stand-in for the form designer's picture box (powersoft.powerj.ui.PictureBox), which is not available.
// Written from its callers: setImage(Image) (the page icon, bo/ASBOPageBase), setImagePosition(int)
// (0 in the one layout that sets it) and the usual component setters.
package powersoft.powerj.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws one image: at position 0 in the top left corner, otherwise centred.
 */
public class PictureBox extends Component
{
	private Image _image;
	private int _position;

	public void setImage(Image image)
	{
		_image = image;
		repaint();
	}

	public void setImagePosition(int position)
	{
		_position = position;
		repaint();
	}

	public void paint(Graphics g)
	{
		if (_image == null)
			return;
		int x = 0, y = 0;
		if (_position != 0)
		{
			int w = _image.getWidth(this), h = _image.getHeight(this);
			x = Math.max(0, (getWidth() - w) / 2);
			y = Math.max(0, (getHeight() - h) / 2);
		}
		g.drawImage(_image, x, y, this);
	}
}
