/*
 * Launches SingleTestRunner as a separate java process with this JVM's classpath, then checks its
 * exit code and console text against the Sample and Params fixtures; run saves that text in output
 * for the assertions that follow it.
 */
package com.hp.singletestrunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

/**
 * Runs SingleTestRunner in a child JVM, since it ends in System.exit.
 */
public class SingleTestRunnerTest {
	private String output;

	private int run(String... args) throws Exception {
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), SingleTestRunner.class.getName()));
		command.addAll(Arrays.asList(args));
		// Merging stderr into stdout lets assertions see exception traces such as
		// ClassNotFoundException.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// The \A delimiter matches only at input start, so next returns the whole stream, and
		// reading it before waitFor keeps the child from blocking on a full pipe; empty output
		// would make next throw.
		output = new Scanner(process.getInputStream()).useDelimiter("\\A").next();
		return process.waitFor();
	}

	@Test
	public void runsOnlyTheNamedMethod() throws Exception {
		assertEquals(0, run(Sample.class.getName(), "passes"));
		assertTrue(output, output.contains("OK (1 test)"));
	}

	@Test
	public void failingMethodExitsWithOne() throws Exception {
		assertEquals(1, run(Sample.class.getName(), "fails"));
	}

	@Test
	public void runsEveryParameterSet() throws Exception {
		assertEquals(0, run(Params.class.getName(), "positive"));
		// Params supplies two values, so the one named method counts as two tests.
		assertTrue(output, output.contains("OK (2 tests)"));
	}

	@Test
	public void unmatchedMethodExitsWithOne() throws Exception {
		assertEquals(1, run(Sample.class.getName(), "missing"));
		assertTrue(output, output.contains("No tests found matching Method 'missing(com.hp.singletestrunner.Sample)'"));
	}

	@Test
	public void unknownClassExitsWithOne() throws Exception {
		assertEquals(1, run("com.hp.Missing", "passes"));
		assertTrue(output, output.contains("ClassNotFoundException"));
	}
}
