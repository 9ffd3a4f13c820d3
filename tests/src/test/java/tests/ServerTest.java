// Runs the built plug-ins on the stand-in server, as the README's start does, with the given
// input lines and a fresh data folder, and returns what the server printed, which must hold no error.
package tests;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import static org.junit.Assert.assertFalse;

import org.bukkit.standin.Main;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public abstract class ServerTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();

	protected String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Main main = new Main(new File("../plugins"), data.getRoot());
			main.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(out);
		}
		assertFalse(printed.toString(), printed.toString().contains("error: "));
		return printed.toString();
	}
}
