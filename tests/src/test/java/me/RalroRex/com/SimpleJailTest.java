/*
 * Drives the SimpleJail plug-in through Main's server: an admin sets a jail where he stands and
 * jails a player, who is moved there and given a new display name. Each run starts a new server on
 * the same per-test data folder, so a jail set in one run still holds after the restart in the
 * next.
 */
package me.RalroRex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tests.ServerTest;

public class SimpleJailTest extends ServerTest {
	/**
	 * The name ste finds Steve because Server.getPlayer matches the start of a name and ignores
	 * case.
	 */
	private static final String JAILED = "join admin sj.set sj.jail\njoin Steve\nadmin tp 10 70 -3\nadmin /setjail\nadmin /jail ste";

	@Test
	public void jailsAcrossARestartAndUnjails() throws Exception {
		String out = run(JAILED, "Steve info");
		assertTrue(out.contains("[to admin] [SimpleJail] A new jail has been set.\n[to Steve] You have been jailed!\n"
				+ "[to admin] [SimpleJail] That player has been jailed!\nSteve at world 10.0 70.0 -3.0, display name Jailed><Steve"));
		// After the restart, admin has only sj.set and can still unjail, and Steve respawns at the
		// saved jail with his plain display name.
		out = run("join admin sj.set", "join Steve", "Steve respawn", "Steve info", "admin /unjail Steve", "Steve info");
		assertTrue(out.contains("Steve at world 10.0 70.0 -3.0, display name Steve,"));
		assertTrue(out.contains("[to Steve] You are now out of jail!\n[to admin] [SimpleJail] That player has been unjailed!\n"
				+ "Steve at world 0.0 64.0 0.0"));
	}

	@Test
	public void holdsAJailedPlayer() throws Exception {
		String out = run(JAILED, "block 2 64 2 EMERALD_BLOCK", "Steve place 1 64 1 EMERALD_BLOCK", "Steve break 2 64 2",
				"show 1 64 1", "show 2 64 2", "Steve tp 0 64 0", "Steve info", "Steve respawn", "Steve info", "Steve /unjail Steve");
		// The cancelled place leaves 1 64 1 as air, and the cancelled break leaves 2 64 2 as an
		// emerald block.
		assertTrue(out.contains("AIR\nEMERALD_BLOCK\n"));
		// Two info lines show Steve at the jail, one after the blocked teleport and one after the
		// respawn.
		assertEquals(3, out.split("Steve at world 10.0 70.0 -3.0").length);
		assertTrue(out.contains("[to Steve] [SimpleJail] You cannot use commands while you're in jail."));
	}

	@Test
	public void turnsAwayMissingNamesOfflinePlayersAndNonAdmins() throws Exception {
		String out = run("join admin sj.set sj.jail", "join eve", "admin /jail", "admin /unjail", "admin /jail nobody",
				"admin /unjail nobody", "admin /unjail a b", "eve /jail admin");
		assertEquals(3, out.split("Please contain a name.").length);
		assertEquals(3, out.split("There was an error, or the player is offline.").length);
		assertTrue(out.contains("[to admin] /unjail <name>\n[to eve] You don't have permission to use this command."));
	}
}
