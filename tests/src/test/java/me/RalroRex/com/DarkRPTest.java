/*
 * Drives the DarkRP bank plug-in through Main's server and checks the chat lines it sends. Each
 * run starts a new server on the same per-test data folder, so a balance saved in one run is still
 * there in the next.
 */
package me.RalroRex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tests.ServerTest;

public class DarkRPTest extends ServerTest {
	/**
	 * Bob, who has darkrp.bank, holds five emeralds and clicks an emerald block with a powered
	 * emerald block on top.
	 */
	private static final String BANK = "join bob darkrp.bank\nblock 0 64 0 EMERALD_BLOCK\nblock 0 65 0 EMERALD_BLOCK powered\n"
			+ "bob hold EMERALD 5\nbob click 0 64 0";

	@Test
	public void depositsAndWithdraws() throws Exception {
		String out = run(BANK, "bob click 0 64 0", "bob /withdraw 3", "bob info");
		assertTrue(out.contains("You now have 5 Emerald in your bank.\n[to bob] [DarkRP] You have 5 Emerald in your bank.\n"
				+ "[to bob] [DarkRP] 3 Emerald was withdrawn from your account.\n[to bob] [DarkRP] Your new balance is 2 Emerald."));
		assertTrue(out.contains("inventory [EMERALD x3]"));
		// This second run reuses the data folder, so the deposit of 5 lands on the balance of 2
		// left after withdrawing 3 of 5, giving 7.
		assertTrue(run(BANK).contains("You now have 7 Emerald"));
	}

	@Test
	public void depositNeedsPowerAnEmeraldBlockBesideAndPermission() throws Exception {
		String out = run("join bob darkrp.bank", "join eve", "block 0 64 0 EMERALD_BLOCK", "block 1 64 0 EMERALD_BLOCK",
				"block 5 64 0 EMERALD_BLOCK", "block 6 64 0 CHEST powered", "bob hold EMERALD 5", "bob click 0 64 0",
				"bob click 5 64 0", "block 1 64 0 EMERALD_BLOCK powered", "eve hold EMERALD 5", "eve click 0 64 0");
		assertFalse(out.contains("[DarkRP] You"));
	}

	@Test
	public void withdrawTurnsAwayBadAmountsOtherPlayersAndOtherBlocks() throws Exception {
		String out = run(BANK, "join eve", "bob /withdraw", "bob /withdraw 0", "bob /withdraw -2", "bob /withdraw 9",
				"eve /withdraw 1", "bob click 9 9 9", "bob /withdraw 1", "bob click 0 64 0", "bob /withdraw 5");
		// Three lines ask for an amount, because split returns one more piece than there are
		// matches.
		assertEquals(4, out.split("Please state how much Emerald you'd like to withdraw.").length);
		assertTrue(out.contains("[to bob] [DarkRP] 9 You don't have enough in your bank to withdraw that much."));
		assertTrue(out.contains("[to eve] Sorry, you can't do this."));
		assertTrue(out.contains("[to bob] /withdraw <amount>"));
		// The withdrawal of 1 after clicking 9 9 9 takes nothing, so withdrawing 5 empties the
		// balance of 5.
		assertTrue(out.contains("Your new balance is 0 Emerald."));
	}
}
