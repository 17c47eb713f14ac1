package com.hp.singletestrunner;

import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Fixture: one passing and one failing test.
 */
public class Sample {
	@Test
	public void passes() {
	}

	@Test
	public void fails() {
		fail();
	}
}
