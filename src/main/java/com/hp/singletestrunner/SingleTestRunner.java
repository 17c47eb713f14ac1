/*
 * Runs a single test method of a JUnit 4 class named on the command line and reports the outcome
 * through the process exit status. A filter keeps only descriptions whose method name equals the
 * requested name or starts with it followed by "[", so every parameter set of that method runs.
 * Progress and failures are printed to standard output.
 */
package com.hp.singletestrunner;

import org.junit.internal.TextListener;
import org.junit.internal.requests.FilterRequest;
import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.Runner;
import org.junit.runner.manipulation.Filter;

public class SingleTestRunner {
	public static void main(String... args) {
		try {
			// Expects the class name first and the method name second.
			final String className = args[0];
			final String testName = args[1];

			Request request = FilterRequest.
					aClass(Class.forName(className)).
					filterWith(new Filter() {
						@Override
						public boolean shouldRun(Description description) {
							if (description == null) {
								return false;
							}

							// For example, method name "testAdd[2]" splits to "testAdd" and
							// matches testName "testAdd".
							final String methodName = description.getMethodName();
							final String displayName = description.getDisplayName();

							boolean result;
							if (methodName == null || methodName.isEmpty()) {
								// Descriptions without a method name are let through when the
								// display name looks like a parameter set, e.g. "[0]"
								result = displayName != null && displayName.contains("[");
							} else {
								// If methodName == testName or methodName is like
								// testName[index] then we got it
								result = methodName.equals(testName) ||
										methodName.split("\\[")[0].equals(testName);
							}

							return result;
						}

						@Override
						public String describe() {
							return String.format("Method '%s(%s)'", testName, className);
						}
					});

			JUnitCore jUnitCore = new JUnitCore();
			jUnitCore.addListener(new TextListener(System.out));

			Runner runner = request.getRunner();
			Result result = jUnitCore.run(runner);

			// Exits 0 only when no run test failed, so a calling script can check the status.
			System.exit(result.wasSuccessful() ? 0 : 1);
		}
		catch (ClassNotFoundException e) {
			// Writes to standard output, the stream the test report also uses.
			e.printStackTrace(System.out);
			System.exit(1);
		}
	}
}
