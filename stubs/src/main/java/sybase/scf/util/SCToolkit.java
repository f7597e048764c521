// Stand-in for the console host's toolkit: images loaded as resources next to a class, and host
// properties (read from system properties).
package sybase.scf.util;

import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class SCToolkit
{
    public static Image loadImage(Component who, Class near, String path)
    {
        URL url = near.getResource(path);
        if (url == null)
        {
            LogFile.println("Image not found: " + path, 2);
            return null;
        }
        Image img = Toolkit.getDefaultToolkit().getImage(url);
        java.awt.MediaTracker mt = new java.awt.MediaTracker(who != null ? who : new java.awt.Canvas());
        mt.addImage(img, 0);
        try
        {
            mt.waitForID(0);
        }
        catch (InterruptedException e)
        {
        }
        return img;
    }

    public static String getProperty(String name)
    {
        return System.getProperty(name);
    }
}
