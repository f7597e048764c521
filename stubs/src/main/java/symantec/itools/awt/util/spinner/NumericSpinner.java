// Stand-in for the visual toolkit's numeric spinner (symantec.itools.awt.util.spinner.NumericSpinner),
// which is not available. The plug-in's wizard layouts only declare fields of this type.
package symantec.itools.awt.util.spinner;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * An integer field with up and down arrows that step the value by one between its bounds.
 */
public class NumericSpinner extends JSpinner
{
	public NumericSpinner()
	{
		super(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
	}
}
