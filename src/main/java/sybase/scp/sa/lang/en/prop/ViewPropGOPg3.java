/*
 * Builds a fixed-layout Swing page with a caption ("Columns in this view:") above an empty panel.
 * The constructor calls create, which runs createTheForm to set the font, switch to a null layout,
 * add both components and place them. DURectangle converts each unit position into pixels from the
 * form's current font, so the font is set first. destroy releases the page and exits the process
 * when the main-form flag is set.
 */
package sybase.scp.sa.lang.en.prop;

public class ViewPropGOPg3 extends sybase.scf.go.GOJPage {

		
			protected boolean __mainForm;
					public transient javax.swing.JLabel jlabel_1 = new javax.swing.JLabel();
	/**
	 * createTheForm gives this panel a BorderLayout but adds nothing to it.
	 */
	public transient javax.swing.JPanel panel = new javax.swing.JPanel();
		
	
 											

/**
 * A horizontal unit is a quarter of the truncated average character width, and a vertical unit is
 * a quarter of half the font height. For example, a width of 229 at a 7-pixel character width
 * gives round(229 * 1.75) = 401 px.
 */
public java.awt.Rectangle DURectangle(int x, int y, int width, int height)
    {
        // Calculate conversion factors.
        String fontSpec = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        java.awt.FontMetrics fontMet = 
                      (getFontMetrics (getFont()));

        // Compute the size of the string using the FontMetrics
        // object, which has knowledge of the font being used.
        double charWidth = fontMet != null ? 
            fontMet.stringWidth(fontSpec) /fontSpec.length()  : 0;
        double charHeight = 
            fontMet != null ? fontMet.getHeight()/2.0  : 0;

        java.awt.Rectangle rect = new java.awt.Rectangle(
            (int)Math.round(x*(charWidth/4.0)),
            (int)Math.round(y*(charHeight/4.0)),
            (int)Math.round(width*(charWidth/4.0)),
            (int)Math.round(height*(charHeight/4.0)));
        
                
        return rect;
    }

    /** Positions a component in font-based dialog units,
      * offset by the container insets unless the component
      * is this form itself.
      */
    public void DUPositionComponent(
        java.awt.Component  comp, int x, int y, int width, int height,
        java.awt.Insets insets)
    {
        java.awt.Rectangle rect = DURectangle(x, y, width, height);
        if (comp != this && insets != null)
        {
            rect.x += insets.left;
			rect.y += insets.top;
        }
        comp.setBounds(rect);
    }


	public void setMainForm(boolean bMainForm)
	{
		__mainForm = bMainForm;
	}	
	
	
	public boolean isMainForm()
	{
		return __mainForm;
	}

		
		/**
		 * Returns createTheForm's result, which is true unless it throws.
		 */
		public boolean create() throws Exception {
		
			boolean create = true && createTheForm();
			return create;
		}
		
		public synchronized boolean destroy() {
		    if ((Object) this instanceof java.awt.Window) 
		       ((java.awt.Window) (Object) this).dispose();
		    else
		       this.removeNotify();
	    	if (isMainForm())
			{
		    	System.gc();
                System.runFinalization();
	    	    // Exits the JVM, so the return below runs only for a form that is not the main
	    	    // form.
	    	    System.exit(0);
			}
		    return true;  
		}
		
	    public ViewPropGOPg3() {
    		try {
                create();
			} 
			catch(Exception e) {
            	System.err.println(e.toString() + " " + e.getMessage());
			}
			
    	}
		
		public void processEvent (java.awt.AWTEvent e) {
  			super.processEvent(e);
		}

						
					private boolean createTheForm() throws Exception {

						
						// Default font for the form and its components.
						java.awt.Font textFont = 
						new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
						this.setFont(textFont);
									
						boolean success = true;

						java.awt.Insets insets = (java.awt.Insets) getInsets().clone();
						this.setBackground(java.awt.SystemColor.control);
						this.setForeground(java.awt.SystemColor.controlText);
						this.setLayout(null);
									
						
					this.add(jlabel_1);
		java.awt.BorderLayout panelLayout = new java.awt.BorderLayout();
		panel.setLayout(panelLayout);
		panelLayout.setHgap(0);
		panelLayout.setVgap(0);
		this.add(panel);


			// The form is 229 by 151 units. The panel starts at x 7 with width 216, ending at 223,
			// and at y 18 with height 126, ending at 144, so it lies inside the form.
			this.DUPositionComponent(this, 0,0, 229, 151, insets);


		try {
		    // The caption runs from y 5 to 15, which ends above the panel's top at 18.
		    DUPositionComponent(jlabel_1, 7, 5, 88, 10, insets);

		    jlabel_1.setText("Columns in this view:");
		    jlabel_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    jlabel_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    jlabel_1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    jlabel_1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    jlabel_1.setFont(textFont);
		    jlabel_1.setBackground(java.awt.SystemColor.control);
		    jlabel_1.setForeground(java.awt.SystemColor.windowText);
		    jlabel_1.setEnabled(true);
		    jlabel_1.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		java.awt.Font panelFont = textFont;

		try {
		    DUPositionComponent(panel, 7, 18, 216, 126, insets);

		    panel.setOpaque(true);
		    panel.setFont(panelFont);
		    panel.setBackground(java.awt.SystemColor.window);
		    panel.setForeground(java.awt.SystemColor.windowText);
		    panel.setEnabled(true);
		    panel.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
									
						return success;									

					}
					

}
