/*
 * Generates keyboard mnemonics for the debugger's menus from resource strings and prints them as
 * resource lines. run reads the menu-bar key list, loads each menu's item keys and labels, then
 * gives each menu the first letter of its label not taken by an earlier menu. Each item gets the
 * first letter not taken by any menu or by an earlier item in the same menu. Letters are matched
 * in lower case, and '#' marks a label with no free letter.
 */
package sybase.asa.procdebug;

class GenMnemonic {
    boolean used(char keys[],char key){
	for (int key_n=0; key_n<keys.length; key_n++)
	    if (keys[key_n]==key) {
		return true;
	    }
	    
	return false;
    }
    char pickany(char[] not1, char[] not2){
	for (char c='a'; c<='z'; c++){
	    if (!used(not1,c) && (not2==null || !used(not2,c)))
		return c;
	}
	return '#';
    }
    /**
     * Scans the lowercased label left to right and returns the first letter that is not equal to
     * not and is in neither array; not2 may be null. For "Run" with 'r' taken and 'u' free, it
     * returns 'u'.
     */
    char pick(String s, char[] not1, char[] not2, char not){
	char c;

	s = s.toLowerCase();
	for (int s_n=0; s_n<s.length(); s_n++){
	    c = s.charAt(s_n);

	    if (Character.isLetter(c) && c!=not && !used(not1,c) && (not2==null || !used(not2,c)))
		return c;
	}
	    
	return '#';
    }
    /**
     * Counts the "-" tokens first so the result array is sized exactly, then copies every other
     * token in order.
     */
    String[] tokenize(String str){
	int seps = 0; 
	int n;
	
	String[] tok = Util.Tokenize(str);
	
	for (n=0; n<tok.length; n++)
	    if (tok[n].equals("-"))
		seps++;
	
	String[] rc = new String[tok.length-seps];
	int rc_n=0;

	for (n=0; n<tok.length; n++)
	    if (!tok[n].equals("-"))
		rc[rc_n++] = tok[n];
	
	return rc;
    }
    void run(){
	String[] keys = tokenize(Util.rs("MenuBar"));

	String[][] items  = new String[keys.length][];
	String[]    names =new String[keys.length];

	String[][] itemNames     = new String[keys.length][];
	char  [][] itemMnemonics = new char [keys.length][];
	
	int key_n;
		
	_mnemonics = new char[keys.length];
	
	for (key_n=0; key_n< keys.length; key_n++){
	    items   [key_n]=tokenize(Util.rs(keys[key_n]));
	    names   [key_n]=Util.rs(keys[key_n]+"Label");
	}
	
	for (key_n=0; key_n<keys.length; key_n++){
	    itemNames    [key_n]=new String[items[key_n].length];
	    itemMnemonics[key_n]=new char  [items[key_n].length];
	    
	    for (int item_n=0; item_n<items[key_n].length; item_n++)
		itemNames[key_n][item_n]=Util.rs(items[key_n][item_n]+"Label");
	}

	// Unfilled slots of _mnemonics are still zero chars, which never match a letter, so each menu
	// is checked only against menus before it.
	for (key_n=0; key_n<names.length; key_n++)
	    _mnemonics[key_n] = pick(names[key_n],_mnemonics,null,'#');

	// Items are checked against all menu mnemonics and against earlier items of their own menu.
	for (key_n=0; key_n<names.length; key_n++)
	    for (int item_n=0; item_n<itemNames[key_n].length; item_n++)
		itemMnemonics[key_n][item_n] = pick(itemNames[key_n][item_n],_mnemonics,itemMnemonics[key_n],'#');
	
	for (key_n=0; key_n<keys.length; key_n++){
	    System.out.println(names[key_n]);
	    System.out.println(keys[key_n]+ "Mnemonic"+ "="+_mnemonics[key_n]);
	    
	    for (int item_n=0; item_n<items[key_n].length; item_n++){
		System.out.println("    "+itemNames[key_n][item_n]);
		
		char c = itemMnemonics[key_n][item_n];
		// A '#' mnemonic is printed as a blank value.
		System.out.println("    "+ items[key_n][item_n]+ "Mnemonic"+ "="+(c=='#'?' ':c));
	    }
	}
    }
	
    char _mnemonics[];
			     
    /**
     * The first argument picks the resource language, defaulting to "en"; resources are
     * initialized before run reads them.
     */
    public static void main(String args[]){
	String lang="en";
	
	if (args.length>0){
	    lang=args[0];
	}
	Util.InitResources(lang);
	GenMnemonic x=new GenMnemonic();
	
	x.run();
    }
}
