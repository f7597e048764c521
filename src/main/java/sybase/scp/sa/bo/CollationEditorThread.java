/*
 * A background thread waits for another thread to end, then opens an editor window and loads a
 * file's text into it. As the editor's listener, executeScript writes the edited text back to that
 * same file. run creates the viewer and registers this object before reading the file.
 * executeScript uses the _editor field that run sets, so it can only work once run has built the
 * editor.
 */
package sybase.scp.sa.bo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.EventObject;

import sybase.scf.editor.EditorComponent;
import sybase.scf.editor.EditorListener;
import sybase.scf.editor.EditorViewer;
import sybase.scp.sa.MessageText;

// waits for the given thread to end, then shows the file in an editor
class CollationEditorThread 
							extends Thread
							implements EditorListener
{
	private EditorViewer     _editor;
	private String      _fileToDisplay;
	private Thread		_toWaitFor;
	
	
	CollationEditorThread(Thread toWaitFor, String fileToDisplay) 
	{		
		_fileToDisplay = fileToDisplay;
		_toWaitFor = toWaitFor;

	}

	public void run()
	{
		try
		{
			while (_toWaitFor.isAlive());
		
			String sFileContents = "";
			String sTitle= MessageText.getString("MSG_TOOL_WINDOW_TITLE");
		
			_editor = new EditorViewer(null,
									  sTitle,
									  null,
									  sFileContents,
									  new EditorComponent(null),
									  false);

			// add "listener" for events
			_editor.addEditorListener(this);
		
			EditorViewer editor = _editor;
			String fileName = _fileToDisplay;
			// The file length sizes both the read buffer and the char array. Math.max(1, ...)
			// keeps the size positive, because BufferedReader rejects a size of 0. For example, an
			// empty file has length 0, gets a buffer of 1, the first read returns -1, and the
			// editor text is "".
			long len = new File(fileName).length();
			
			FileReader reader = new FileReader(fileName);
			String text;
			try
			{
			// The whole file is read in chunks through a buffer of File.length() chars.
			// If the file does not exist, FileReader throws and the editor stays empty.
			BufferedReader buffReader = new BufferedReader(reader, Math.max(1, (int)len));
			char[] contents = new char[Math.max(1, (int)len)];
			StringBuilder sb = new StringBuilder();
			while(len > 0 && !buffReader.ready());
			for (int n; (n = buffReader.read(contents)) != -1; )
				sb.append(contents, 0, n);
			buffReader.close();	
			text = sb.toString();
			}
			finally
			{
				// Runs even if reading throws, so the underlying reader is closed on every path.
				reader.close();
			}
		
			editor.setText(text);
			_editor.setIconImage(MessageText.getImage(_editor, "IMG_UTILITY", 
										 "IMG_PATH_LOADING"));
		}
	
		catch(Exception e)
		{
			// Any failure while waiting, opening or reading is only printed to stderr, and the
			// thread then ends.
			System.err.println(e.getLocalizedMessage());
		}
	}

	public void executeScript(EventObject e) throws Exception
	{
		File oldFile = new File(_fileToDisplay);
		oldFile.delete();

		FileWriter writer = new FileWriter(_fileToDisplay);
		try
		{
		String  contents = _editor.getText();
		int len = contents.length();

		// Empty editor text has length 0, so Math.max(1, len) keeps the BufferedWriter size valid.
		BufferedWriter buffWriter = new BufferedWriter(writer, Math.max(1, len));

		System.err.println(contents);
		buffWriter.write(contents, 0, len);
		buffWriter.close();
		}
		finally
		{
		writer.close();
		}
	}
}
