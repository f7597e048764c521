/*
 * Starts a database server on a free port, finds its demo database through the plug-in's object
 * tree, and installs, lists, describes and removes Java classes and a JAR there. database walks
 * from a TopVSO to its first server node and then to that server's DatabaseVSO, and names reads a
 * container's children in order; SQLRemoteTest reuses both. Each test compiles its own classes
 * with the system Java compiler, so the tests need a JDK rather than a bare runtime.
 */
package sybase.scp.sa.so;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.tools.ToolProvider;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 * Java objects on the stand-in server through the plug-in's own objects: a class and a JAR built
 * here are installed (INSTALL JAVA), listed, described, and removed (REMOVE JAVA).
 */
@Timeout(60)
public class JavaObjectsTest
{
	/**
	 * JUnit gives each test a fresh directory, which holds the server's files under db and the
	 * sources and classes built here.
	 */
	@TempDir
	Path _dir;

	standin.DatabaseServer _server;
	VSOBaseContainer _database;

	@BeforeEach
	void start() throws Exception
	{
		sybase.scp.sa.MessageText.initializeResourceBundle();
		String port;
		// Port 0 lets the operating system pick a free port, and the socket is closed before the
		// server starts so the server can bind that same number.
		try (ServerSocket s = new ServerSocket(0)) { port = String.valueOf(s.getLocalPort()); }
		_server = standin.DatabaseServer.start(Integer.parseInt(port), _dir.resolve("db").toString());
		// _database is looked up again for every test, so each test starts from a new connection
		// to demo.
		_database = database(new TopVSO("java objects " + port), port);
	}

	@AfterEach
	void stop()
	{
		_server.stop();
	}

	// The database's object, as the plug-in finds it under a new connection.
	static VSOBaseContainer database(TopVSO top, String port) throws Exception
	{
		// After the connection is added, the first child of the top object is taken as the server
		// node.
		top.addConnection("dba", "sql", ASConnection.USE_JCONNECT_DRIVER, "standin", "localhost", port, "demo", "");
		VSOBaseContainer server = (VSOBaseContainer)top.open(0).nextElement();
		// The loop has no end test: a DatabaseVSO must be among the server's children, or
		// nextElement throws once the enumeration runs out.
		for (Enumeration e = server.open(0); ; ) {
			Object item = e.nextElement();
			if (item instanceof DatabaseVSO)
				return (DatabaseVSO)item;
		}
	}

	/**
	 * Names come back in the container's own order, so the assertions that use this also check the
	 * order.
	 */
	static List<String> names(VSOBaseContainer ctr) throws Exception
	{
		List<String> names = new ArrayList<>();
		for (Enumeration e = ctr.open(0); e.hasMoreElements(); )
			names.add(((VSOBase)e.nextElement()).getName());
		return names;
	}

	@Test
	void installListAndRemoveClassAndJar() throws Exception
	{
		Path src = Files.createDirectories(_dir.resolve("src/demo"));
		Files.writeString(_dir.resolve("src/Greeter.java"), "public class Greeter { }");
		Files.writeString(src.resolve("Adder.java"), "package demo; public class Adder { public int add(int a, int b) { return a + b; } }");
		Path out = _dir.resolve("out");
		// A return value of 0 means the compile succeeded; Greeter has no package and Adder is in
		// demo, so their classes land at out/Greeter.class and out/demo/Adder.class.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.toString(),
			_dir.resolve("src/Greeter.java").toString(), src.resolve("Adder.java").toString()));
		Path jar = _dir.resolve("demo.jar");
		// The JAR holds only demo/Adder.class, so the demo JAR lists exactly one class.
		try (JarOutputStream zip = new JarOutputStream(new FileOutputStream(jar.toFile()))) {
			zip.putNextEntry(new JarEntry("demo/Adder.class"));
			zip.write(Files.readAllBytes(out.resolve("demo/Adder.class")));
		}

		VSOBaseContainer java = (VSOBaseContainer)_database.getItem("Java Objects");
		VSOBaseContainer classes = (VSOBaseContainer)java.getItem("All Java Classes");
		VSOBaseContainer jars = (VSOBaseContainer)java.getItem("JAR Files");
		JavaClassVSO greeter = new JavaClassVSO("\"DBA\".\"Greeter\"", classes);
		greeter.setJavaClassFile(out.resolve("Greeter.class").toString());
		greeter.create();
		JARFileVSO demo = new JARFileVSO("\"DBA\".\"demojar\"", jars);
		demo.setJARFile(jar.toString());
		demo.create();

		// A class from the JAR also shows under All Java Classes, named with its package, beside
		// the class installed on its own.
		assertEquals(List.of("\"DBA\".\"Greeter\"", "\"DBA\".\"demo.Adder\""), names(classes));
		assertEquals(List.of("\"DBA\".\"demojar\""), names(jars));
		assertEquals(List.of("\"DBA\".\"demo.Adder\""), names(demo));
		// a class's description is read from its installed bytes
		JavaClassVSO adder = (JavaClassVSO)classes.getItem("\"DBA\".\"demo.Adder\"");
		assertTrue(adder.getClassDescription().matches("(?s)public class demo\\.Adder\\s+extends java\\.lang\\.Object.*"
			+ "public int add\\(int, int\\);.*"), adder.getClassDescription());
		// installing the same class again is refused
		JavaClassVSO again = new JavaClassVSO("\"DBA\".\"Greeter2\"", classes);
		// Only the object name differs; the bytes still define the Greeter class already
		// installed, and create must throw.
		again.setJavaClassFile(out.resolve("Greeter.class").toString());
		assertThrows(Exception.class, again::create);

		// Removing the JAR also takes its class out of All Java Classes, so both lists end up
		// empty.
		greeter.remove();
		demo.remove();
		assertEquals(List.of(), names(classes));
		assertEquals(List.of(), names(jars));
	}

	// Classes of a package and of a sibling package whose name starts with it, installed in turn:
	// each package is listed once, and a package lists only its own classes.
	@Test
	void packagesListTheirOwnClasses() throws Exception
	{
		VSOBaseContainer java = (VSOBaseContainer)_database.getItem("Java Objects");
		VSOBaseContainer classes = (VSOBaseContainer)java.getItem("All Java Classes");
		// demox starts with demo, and demo.Later is installed after it, so the checks catch a
		// package listed twice or a prefix match that pulls demox's class into demo.
		for (String name : new String[] { "demo.Adder", "demox.Sub", "demo.Later" }) {
			// The name is split at its first dot: demo.Adder gives the folder src/demo and the
			// file Adder.java.
			int dot = name.indexOf('.');
			Path src = Files.createDirectories(_dir.resolve("src/" + name.substring(0, dot))).resolve(name.substring(dot + 1) + ".java");
			Files.writeString(src, "package " + name.substring(0, dot) + "; public class " + name.substring(dot + 1) + " { }");
			assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", _dir.resolve("out").toString(), src.toString()));
			JavaClassVSO c = new JavaClassVSO("\"DBA\".\"" + name + "\"", classes);
			c.setJavaClassFile(_dir.resolve("out/" + name.replace('.', '/') + ".class").toString());
			c.create();
		}
		VSOBaseContainer packages = (VSOBaseContainer)java.getItem("Packages");
		// The first package listed is demo, and its children are only Adder and Later.
		assertEquals(List.of("\"DBA\".\"demo\"", "\"DBA\".\"demox\""), names(packages));
		assertEquals(List.of("\"DBA\".\"demo.Adder\"", "\"DBA\".\"demo.Later\""),
			names((VSOBaseContainer)packages.open(0).nextElement()));
	}
}
