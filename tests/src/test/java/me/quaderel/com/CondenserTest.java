/*
 * Drives the Condenser plug-in through Main's server, where opening a chest with a powered chest
 * on top turns its contents into the held item and /emc reports that item's value. The second test
 * checks that nothing changes without power or without condenser.use.
 */
package me.quaderel.com;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tests.ServerTest;

public class CondenserTest extends ServerTest {
	@Test
	public void condensesAPoweredChestIntoTheHeldItem() throws Exception {
		String out = run("join ann condenser.use", "block 0 64 0 CHEST", "block 0 65 0 CHEST powered",
				"put 0 64 0 EMERALD 20", "ann open 0 64 0", "ann hold EMERALD_BLOCK 1", "ann /emc", "ann open 0 64 0", "show 0 64 0",
				"put 0 64 0 CHEST 1", "ann open 0 64 0");
		// The 20 emeralds count as 20 EMC, and at 9 each they make 2 emerald blocks; the 2 left
		// over are not kept in the chest.
		assertTrue(out.contains("[to ann] [Condenser] The EMC of EMERALD_BLOCK is 9.\n[to ann] [Condenser] Current EMC in chest is 20\n"
				+ "[to ann] [Condenser] You made 2 EMERALD_BLOCK.\nCHEST [EMERALD_BLOCK x2]"));
	}

	@Test
	public void needsPowerAndPermission() throws Exception {
		String out = run("join ann condenser.use", "join eve", "block 0 64 0 CHEST", "block 1 64 0 CHEST",
				"put 0 64 0 EMERALD 20", "ann hold EMERALD_BLOCK 1", "ann open 0 64 0", "block 1 64 0 CHEST powered",
				"eve hold EMERALD_BLOCK 1", "eve open 0 64 0", "eve /emc", "show 0 64 0");
		assertFalse(out.contains("[Condenser] Current"));
		assertTrue(out.contains("[to eve] /emc\nCHEST [EMERALD x20]"));
	}
}
