package sybase.scp.sa.bo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilsTest
{
	@TempDir
	Path _dir;

	// A text file is read whole; an empty one gives an empty string.
	@Test
	void readsTextFilesEmptyOnesToo() throws Exception
	{
		Path text = Files.writeString(_dir.resolve("notes.txt"), "one\ntwo\n");
		assertEquals("one\ntwo\n", Utils.readTextFile(text.toString()));
		Path empty = Files.createFile(_dir.resolve("empty.txt"));
		assertEquals("", Utils.readTextFile(empty.toString()));
	}
}
