/*
 * Runs each test once for every element returned by data, with that element injected into value,
 * so each test method runs twice.
 */
package com.hp.singletestrunner;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/**
 * Fixture: a Parameterized class with two parameter sets.
 */
@RunWith(Parameterized.class)
public class Params {
	@Parameters
	public static Object[] data() {
		// Both values are positive, so positive passes for each set.
		return new Object[] {1, 2};
	}

	@Parameter
	public int value;

	@Test
	public void positive() {
		assertTrue(value > 0);
	}

	@Test
	public void other() {
	}
}
