/*
 * Builds a fixed-layout Swing page with a caption ("These users have permissions on this view:"),
 * a scrollable panel, Grant.../Revoke buttons and a legend of letter labels paired with permission
 * names, plus two image labels. The constructor calls create, which runs createTheForm to set the
 * font, switch to a null layout, add every component and then size and style each one. Positions
 * are given in font-relative units that DURectangle turns into pixels from the form's current
 * font, so the font has to be set before anything is placed. destroy releases the page and, when
 * the main-form flag is set, ends the process.
 */
package sybase.scp.sa.lang.en.prop;

public class ViewPropGOPg2 extends sybase.scf.go.GOJPage {

		
			/**
			 * When true, destroy ends the whole process after releasing the page; written by
			 * setMainForm and read by isMainForm.
			 */
			protected boolean __mainForm;
					public transient javax.swing.JLabel label1 = new javax.swing.JLabel();
					public transient javax.swing.JButton buttonGrant = new javax.swing.JButton();
					public transient javax.swing.JButton buttonRevoke = new javax.swing.JButton();
					public transient javax.swing.JLabel labelD = new javax.swing.JLabel();
					public transient javax.swing.JLabel labelI = new javax.swing.JLabel();
					public transient javax.swing.JLabel labelS = new javax.swing.JLabel();
					public transient javax.swing.JLabel labelU = new javax.swing.JLabel();
					public transient javax.swing.JLabel labelInsert = new javax.swing.JLabel();
					public transient javax.swing.JLabel labelDelete = new javax.swing.JLabel();
					public transient javax.swing.JLabel labelSelect = new javax.swing.JLabel();
					public transient javax.swing.JLabel labelUpdate = new javax.swing.JLabel();
					public transient javax.swing.JLabel labelGrant = new javax.swing.JLabel();
					public transient javax.swing.JLabel labelWGrant = new javax.swing.JLabel();
	/**
	 * Holds scr_pane in the center of its BorderLayout, so the scroll pane fills the panel's whole
	 * area and is never given bounds of its own.
	 */
	public transient javax.swing.JPanel panel = new javax.swing.JPanel();
		public transient javax.swing.JScrollPane scr_pane = new javax.swing.JScrollPane();

	
	/**
	 * Image slots for the Grant and With Grant Option legend rows; createTheForm gives them no
	 * text and no icon.
	 */
	public transient javax.swing.JLabel pictGrant = new javax.swing.JLabel();
	public transient javax.swing.JLabel pictWGrant = new javax.swing.JLabel();
	

 											

/**
 * Converts dialog units to pixels: one horizontal unit is a quarter of the average character
 * width, and one vertical unit is a quarter of half the font height. The width is the pixel width
 * of the 52-letter alphabet divided by 52 in integer arithmetic, so the fraction is dropped before
 * it becomes a double. For example, 364 px gives 7, so x = 7 becomes round(7 * 1.75) = 12 px. A
 * line height of 15 gives charHeight 7.5, so y = 4 becomes round(4 * 1.875) = 8 px. If no metrics
 * come back, every field is 0.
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
        // The scale comes from this form's font, not from comp's, so all components share one unit
        // size.
        java.awt.Rectangle rect = DURectangle(x, y, width, height);
        // A null insets leaves every component unshifted.
        if (comp != this && insets != null)
        {
            rect.x += insets.left;
			rect.y += insets.top;
        }
        // These bounds hold as given only because createTheForm puts this form in a null layout.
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
		 * Builds the form through createTheForm and then constructs an EventData for this page. An
		 * exception from createTheForm propagates before that step, and the result is
		 * createTheForm's result.
		 */
		public boolean create() throws Exception {
		
			boolean create = true && createTheForm();
					
			powersoft.powerj.event.EventData designer = new powersoft.powerj.event.EventData(this);
			return create;
		}
		
		/**
		 * Disposes the page if it is a window, and otherwise removes its native peer. For the main
		 * form, System.exit(0) stops the JVM, so the return is reached only when the flag is
		 * false.
		 */
		public synchronized boolean destroy() {
		    if ((Object) this instanceof java.awt.Window) 
		       ((java.awt.Window) (Object) this).dispose();
		    else
		       this.removeNotify();
	    	if (isMainForm())
			{
		    	System.gc();
                System.runFinalization();
	    	    System.exit(0);
			}
		    return true;  
		}
		
	    /**
	     * Exceptions from create are printed to standard error and not rethrown, so a caller can
	     * receive a partly built page.
	     */
	    public ViewPropGOPg2() {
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

							
						
					/**
					 * Sets the form's font, colors and null layout, adds each component, and then
					 * sizes and styles them one at a time. success is never changed, so the method
					 * returns true unless an exception escapes outside the per-component try
					 * blocks.
					 */
					private boolean createTheForm() throws Exception {

						
						// Default font for the form and its components.
						java.awt.Font textFont = 
						new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
						// This must come before any DUPositionComponent call, because DURectangle
						// derives its unit size from getFont(); placing components earlier would
						// scale them to a different font.
						this.setFont(textFont);
									
						boolean success = true;

						// The insets are copied once and reused for every component, so every
						// offset comes from this one snapshot.
						java.awt.Insets insets = (java.awt.Insets) getInsets().clone();
						this.setBackground(java.awt.SystemColor.control);
						this.setForeground(java.awt.SystemColor.controlText);
						// With no layout manager, the bounds set by DUPositionComponent are final;
						// a layout manager would replace them.
						this.setLayout(null);
									
						
					// The order of add calls sets the z-order of the children.
					this.add(label1);

					this.add(buttonGrant);

					this.add(buttonRevoke);

					this.add(labelD);

					this.add(labelI);

					this.add(labelS);

					this.add(labelU);

					this.add(labelInsert);

					this.add(labelDelete);

					this.add(labelSelect);

					this.add(labelUpdate);

					this.add(labelGrant);

					this.add(labelWGrant);
		java.awt.BorderLayout panelLayout = new java.awt.BorderLayout();
		panel.setLayout(panelLayout);
		panelLayout.setHgap(0);
		panelLayout.setVgap(0);
		this.add(panel);
		panel.add(scr_pane, "Center");

					this.add(pictGrant);

					this.add(pictWGrant);

			// Sizes the form itself to 239 by 169 units with no inset offset. Everything below
			// fits inside that area; for example, the buttons end at 178 + 55 = 233 units across.
			this.DUPositionComponent(this, 0,0, 239, 169, insets);


		// Each component is configured in its own try block, so a failure is printed and the
		// remaining components are still set up.
		try {
		    DUPositionComponent(label1, 7, 4, 173, 8, insets);

		    label1.setText("These users have permissions on this view:");
		    label1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    label1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    label1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    label1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    label1.setFont(textFont);
		    label1.setBackground(java.awt.SystemColor.control);
		    label1.setForeground(java.awt.SystemColor.windowText);
		    label1.setEnabled(true);
		    label1.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}


		try {
		    // Grant... and Revoke are stacked at x 178, at y 138 and y 151. The 13-unit step fits
		    // the 12-unit button height, and the buttons sit right of the legend rows.
		    DUPositionComponent(buttonGrant, 178, 138, 55, 12, insets);

		    buttonGrant.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    buttonGrant.setText("Grant...");
		    buttonGrant.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    buttonGrant.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    buttonGrant.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    buttonGrant.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    // Margins are in pixels, not dialog units: 2 above and below, 14 left and right.
		    buttonGrant.setMargin(new java.awt.Insets(2, 14, 2, 14));
		    buttonGrant.setOpaque(true);
		    buttonGrant.setFont(textFont);
		    buttonGrant.setBackground(java.awt.SystemColor.control);
		    buttonGrant.setForeground(java.awt.SystemColor.controlText);
		    buttonGrant.setEnabled(true);
		    buttonGrant.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
				
		try {
		    DUPositionComponent(buttonRevoke, 178, 151, 55, 12, insets);

		    buttonRevoke.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    buttonRevoke.setText("Revoke");
		    buttonRevoke.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    buttonRevoke.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    buttonRevoke.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    buttonRevoke.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    buttonRevoke.setMargin(new java.awt.Insets(2, 14, 2, 14));
		    buttonRevoke.setOpaque(true);
		    buttonRevoke.setFont(textFont);
		    buttonRevoke.setBackground(java.awt.SystemColor.control);
		    buttonRevoke.setForeground(java.awt.SystemColor.controlText);
		    buttonRevoke.setEnabled(true);
		    buttonRevoke.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		try {
		    // The legend is a grid with rows at y 137, 147 and 157 and columns at x 7, 31, 90 and
		    // 108. Each row has a letter or image column followed by a name column.
		    DUPositionComponent(labelD, 7, 137, 9, 8, insets);

		    labelD.setText("D");
		    labelD.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelD.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    labelD.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelD.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelD.setFont(textFont);
		    labelD.setBackground(java.awt.SystemColor.control);
		    labelD.setForeground(java.awt.SystemColor.windowText);
		    labelD.setEnabled(true);
		    labelD.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		try {
		    DUPositionComponent(labelI, 7, 147, 9, 8, insets);

		    labelI.setText("I");
		    labelI.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelI.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    labelI.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelI.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelI.setFont(textFont);
		    labelI.setBackground(java.awt.SystemColor.control);
		    labelI.setForeground(java.awt.SystemColor.windowText);
		    labelI.setEnabled(true);
		    labelI.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		try {
		    DUPositionComponent(labelS, 90, 137, 9, 8, insets);

		    labelS.setText("S");
		    labelS.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    labelS.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelS.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelS.setFont(textFont);
		    labelS.setBackground(java.awt.SystemColor.control);
		    labelS.setForeground(java.awt.SystemColor.windowText);
		    labelS.setEnabled(true);
		    labelS.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		try {
		    DUPositionComponent(labelU, 90, 147, 9, 8, insets);

		    labelU.setText("U");
		    labelU.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelU.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    labelU.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelU.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelU.setFont(textFont);
		    labelU.setBackground(java.awt.SystemColor.control);
		    labelU.setForeground(java.awt.SystemColor.windowText);
		    labelU.setEnabled(true);
		    labelU.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		try {
		    // Insert sits on row 147 beside I, and Delete sits on row 137 beside D, so the order
		    // of the blocks here differs from the order on screen.
		    DUPositionComponent(labelInsert, 31, 147, 52, 8, insets);

		    labelInsert.setText("Insert");
		    labelInsert.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelInsert.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    labelInsert.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelInsert.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelInsert.setFont(textFont);
		    labelInsert.setBackground(java.awt.SystemColor.control);
		    labelInsert.setForeground(java.awt.SystemColor.windowText);
		    labelInsert.setEnabled(true);
		    labelInsert.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		try {
		    DUPositionComponent(labelDelete, 31, 137, 52, 8, insets);

		    labelDelete.setText("Delete");
		    labelDelete.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelDelete.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    labelDelete.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelDelete.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelDelete.setFont(textFont);
		    labelDelete.setBackground(java.awt.SystemColor.control);
		    labelDelete.setForeground(java.awt.SystemColor.windowText);
		    labelDelete.setEnabled(true);
		    labelDelete.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		try {
		    DUPositionComponent(labelSelect, 108, 137, 52, 8, insets);

		    labelSelect.setText("Select");
		    labelSelect.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelSelect.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    labelSelect.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelSelect.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelSelect.setFont(textFont);
		    labelSelect.setBackground(java.awt.SystemColor.control);
		    labelSelect.setForeground(java.awt.SystemColor.windowText);
		    labelSelect.setEnabled(true);
		    labelSelect.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		try {
		    DUPositionComponent(labelUpdate, 108, 147, 52, 8, insets);

		    labelUpdate.setText("Update");
		    labelUpdate.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelUpdate.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    labelUpdate.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelUpdate.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelUpdate.setFont(textFont);
		    labelUpdate.setBackground(java.awt.SystemColor.control);
		    labelUpdate.setForeground(java.awt.SystemColor.windowText);
		    labelUpdate.setEnabled(true);
		    labelUpdate.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		try {
		    // Grant shares row 157 with pictGrant at x 7. With Grant Option, 70 units wide, shares
		    // it with pictWGrant at x 90.
		    DUPositionComponent(labelGrant, 31, 157, 33, 8, insets);

		    labelGrant.setText("Grant");
		    labelGrant.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelGrant.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    labelGrant.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelGrant.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelGrant.setFont(textFont);
		    labelGrant.setBackground(java.awt.SystemColor.control);
		    labelGrant.setForeground(java.awt.SystemColor.windowText);
		    labelGrant.setEnabled(true);
		    labelGrant.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

		
		try {			
		    DUPositionComponent(labelWGrant, 108, 157, 70, 8, insets);

		    labelWGrant.setText("With Grant Option");
		    labelWGrant.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    labelWGrant.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    labelWGrant.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    labelWGrant.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    labelWGrant.setFont(textFont);
		    labelWGrant.setBackground(java.awt.SystemColor.control);
		    labelWGrant.setForeground(java.awt.SystemColor.windowText);
		    labelWGrant.setEnabled(true);
		    labelWGrant.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		

					
		java.awt.Font panelFont = textFont;

		try {
		    // Spans x 7 to 232 and y 16 to 132, between the caption and the legend rows that start
		    // at 137.
		    DUPositionComponent(panel, 7, 16, 225, 116, insets);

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
		
					
		java.awt.Font scrollFont = panelFont;
		java.awt.FontMetrics fontMet = null;

			try {

			// Scroll bars appear only when the content is larger than the view. No bounds are set
			// here, because the panel's BorderLayout sizes the scroll pane.
			scr_pane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			scr_pane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scr_pane.setFont(scrollFont);
			scr_pane.setBackground(java.awt.SystemColor.window);
			scr_pane.setForeground(java.awt.SystemColor.windowText);
			scr_pane.setEnabled(true);
			scr_pane.setVisible(true);
			java.awt.Insets viewInsets = scr_pane.getInsets();

						}				
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

	

		
		try {
		    // Image labels are 15 by 9 units, slightly larger than the 9 by 8 letter labels in the
		    // same columns.
		    DUPositionComponent(pictGrant, 7, 157, 15, 9, insets);

		    pictGrant.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    pictGrant.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    pictGrant.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    pictGrant.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    pictGrant.setFont(textFont);
		    pictGrant.setBackground(java.awt.SystemColor.control);
		    pictGrant.setForeground(java.awt.SystemColor.windowText);
		    pictGrant.setEnabled(true);
		    pictGrant.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		
		try {
		    DUPositionComponent(pictWGrant, 90, 157, 15, 9, insets);

		    pictWGrant.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		    pictWGrant.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    pictWGrant.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		    pictWGrant.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		    pictWGrant.setFont(textFont);
		    pictWGrant.setBackground(java.awt.SystemColor.control);
		    pictWGrant.setForeground(java.awt.SystemColor.windowText);
		    pictWGrant.setEnabled(true);
		    pictWGrant.setVisible(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
									
						return success;									

					}
					

}
