/*
 * Runs the plugin in the Server class from target/classes, with each test in a new temporary
 * server folder. Each test drives the server with console lines (join, quit, op, a player's
 * command or chat) and compares what a player received, or what a console sender collected, with
 * the expected text. The helper seen returns the player's live received list, so lines run
 * afterwards keep adding to a list that a test already holds, and several tests rely on this.
 */
package me.WeldeMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plugin in the stand-in server, loaded from target/classes as from its jar, and types
 * console lines as a user does.
 */
class HubEssentialsTest {
	static final String PREFIX = "§8[§6HubEssentials§8] ";

	/**
	 * JUnit gives each test a new empty folder, so no world/playerdata file exists yet and a
	 * player's first join in a test counts as a first join.
	 */
	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void start() throws Exception {
		// The constructor also sets Bukkit.server, so the plugin's static Bukkit calls reach the
		// server made here.
		server = new Server(folder);
		// target/classes must hold the compiled plugin and its plugin.yml, because start opens
		// that resource to load the plugin.
		server.start(Collections.singletonList(new File("target/classes").toURI().toURL()));
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	/** Runs the lines, then gives what the player's screen showed while they ran. */
	List<String> seen(String name, String... lines) throws IOException {
		// getPlayer also matches a name prefix, so a name that starts an online player's name
		// reaches that player and does not join a new one.
		if (server.getPlayer(name) == null) {
			server.run("join " + name);
		}
		// This is the list itself, not a copy, so the caller sees whatever reaches the player
		// after seen returns.
		List<String> received = ((CraftPlayer) server.getPlayer(name)).received;
		// Clearing drops the join messages and earlier output, so only what the given lines
		// produce is compared.
		received.clear();
		for (String line : lines) {
			server.run(line);
		}
		return received;
	}

	@Test
	void startWritesTheFilesAndEveryCommandAnswersAPlayerWithoutPermission() throws IOException {
		for (String file : new String[] {"config.yml", "Setting.yml", "Messages.yml"}) {
			assertTrue(new File(folder, "plugins/HubEssentials/" + file).isFile(), file);
		}
		for (String answer : new String[] {"hubessentials see the help.", "hubessential see the help.",
				"nick change nicknames.", "realname see real names.", "staffchat use the staff chat.",
				"gamemode change game modes.", "gm change game modes.", "broadcast broadcast.", "pingc see pings.",
				"clearchat clear the chat.", "chatclear clear the chat.", "placeholder use placeholders.",
				"placeholders use placeholders."}) {
			// Splits at the first space, so "gm change game modes." gives the command gm and
			// expects "§cYou may not change game modes." after the prefix.
			String[] command = answer.split(" ", 2);
			// Carol is never opped, so every command answers with its denial instead of running.
			assertEquals(Arrays.asList(PREFIX + "§cYou may not " + command[1]), seen("Carol", "Carol /" + command[0]));
		}
	}

	@Test
	void aCommandAtTheConsoleGetsTheConsoleText() {
		List<String> console = new ArrayList<String>();
		// A method reference to add works as a CommandSender, so the console's answers land in the
		// list.
		server.dispatchCommand(console::add, "nick Bob");
		assertEquals(Arrays.asList(PREFIX + "§cOnly players can use this command."), console);
	}

	@Test
	void placeholderCreateWritesTheFileAndTestFillsItsLines() throws IOException {
		server.run("join Alice 42");
		// Alice is already online from the join above, so seen clears her join output and only the
		// create answer and the test lines remain.
		assertEquals(Arrays.asList("§3Successful create Placeholders.yml at HubEssentials File.",
				"§7Alice in world, ping 42 ms, SURVIVAL, Alice, 10920508-d5d8-3eed-93d2-92f193afe7d7, localhost/127.0.0.1",
				"§7Health 20.0/20.0, food 20, xp 0, level 0, to next 7",
				"§7At 0.5 64.0 0.5, yaw 0.0, pitch 0.0",
				"§7Hand: AIR 0 x0 {}",
				"§7Money {money}, group {group}, prefix {prefix}, suffix {suffix}",
				"§71/20 online, 1 worlds, 1 plugins, 1.8-R0.1-SNAPSHOT"),
				seen("Alice", "op Alice", "Alice /placeholder create", "Alice /placeholders test"));
		assertTrue(new File(folder, "plugins/HubEssentials/Placeholders.yml").isFile());
	}

	@Test
	void placeholderTestWithNoLinesShowsItsUsage() throws IOException {
		Files.write(new File(folder, "plugins/HubEssentials/Placeholders.yml").toPath(), "Test PlaceHolders: []".getBytes());
		assertEquals(Arrays.asList("§7Placeholders.yml has no Test PlaceHolders lines.", "§7Add some, then /hubessentials reload."),
				seen("Alice", "op Alice", "Alice /placeholder test"));
	}

	@Test
	void aFirstJoinGetsTheFirstJoinGreetingAndALaterJoinTheGeneralOne() throws IOException {
		// Every join shows these lines. A first join adds the greeting lines of the first list,
		// and a later join adds the short join message.
		List<String> general = Arrays.asList("§6Welcome to the hub, Alice!", "§7Players online: §f1/20", "title: §6Welcome",
				"subtitle: §7Alice", "action bar: §aYou are in world", "header: §6world", "footer: §7Ping: 42 ms");
		List<String> first = new ArrayList<String>(general);
		first.addAll(Arrays.asList("title: §dWelcome, Alice!", "subtitle: §7Enjoy your first visit to world",
				"action bar: §dThis is your first join, Alice", "§dAlice joined for the first time!"));
		server.run("join Alice 42");
		assertEquals(first, ((CraftPlayer) server.getPlayer("Alice")).received);
		// The first join created world/playerdata/Alice.dat, so the join after this quit is not a
		// first join.
		server.run("quit Alice");
		server.run("join Alice 42");
		List<String> later = new ArrayList<String>(general);
		later.add("§7[§a+§7] Alice");
		// The rejoin builds a new CraftPlayer, so this list holds only the second join's messages.
		assertEquals(later, ((CraftPlayer) server.getPlayer("Alice")).received);
	}

	@Test
	void aQuitShowsTheQuitMessageToThePlayersStillOnline() throws IOException {
		server.run("join Alice");
		// Bob joins inside seen. The quit removes Alice before the message is broadcast, so only
		// Bob is there to get it.
		assertEquals(Arrays.asList("§7[§c-§7] Alice"), seen("Bob", "quit Alice"));
	}

	@Test
	void aStaffChatMemberTalksOnlyToTheOtherMembersUntilLeaving() throws IOException {
		seen("Alice", "join Bob", "join Carol", "op Alice", "op Bob", "Alice /staffchat", "Bob /staffchat");
		// Bob's and Carol's lists are taken now and checked later, after Alice has spoken.
		List<String> bob = seen("Bob");
		List<String> carol = seen("Carol");
		List<String> staff = Arrays.asList("§e[§cStaff§e] §rAlice §e»§r secret");
		assertEquals(staff, seen("Alice", "Alice secret"));
		assertEquals(staff, bob);
		assertEquals(Collections.emptyList(), carol);
		// seen clears Carol's list again. The later asserts show that Alice's toggle answer goes
		// only to Alice, so the list ends with her normal chat line alone.
		seen("Carol", "Alice /staffchat", "Alice hello");
		assertEquals(Arrays.asList("§7[world] §fAlice§7: §fhello"), carol);
	}

	@Test
	void vaultFillsMoneyAndGroupInChatAndPlaceholderTest() throws Exception {
		// The Vault folder must exist before start for the server to load Vault, so the server is
		// stopped and started again on the same folder.
		server.stop();
		File players = new File(folder, "plugins/Vault/players.yml");
		players.getParentFile().mkdirs();
		Files.write(players.toPath(), "Alice: {balance: 150.5, group: admin}".getBytes());
		Files.write(new File(folder, "plugins/HubEssentials/Setting.yml").toPath(), "ChatFormat: '{group} {money} {player}: {Message}'".getBytes());
		start();
		List<String> seen = seen("Alice", "op Alice", "Alice hi", "Alice /placeholder test");
		// Vault formats 150.5 with two decimals as $150.50.
		assertEquals("admin $150.50 Alice: hi", seen.get(0));
		// Index 5 is the money line: after the chat line at 0, the placeholder test lines come in
		// the order shown in the create test. Prefix and suffix are empty because players.yml
		// gives none.
		assertEquals("§7Money $150.50, group admin, prefix , suffix ", seen.get(5));
	}

	@Test
	void hubessentialsShowsTheHelpPagesAndTheVersionAndReloadsSettings() throws IOException {
		assertEquals(Arrays.asList("§6HubEssentials help §7(1/2)", "§7/hubessentials [2|version|reload]", "§7/nick, /realname, /staffchat",
				"§6HubEssentials help §7(2/2)", "§7/gamemode, /broadcast, /pingc", "§7/clearchat, /placeholder",
				PREFIX + "§7HubEssentials version §f1.0"),
				seen("Alice", "op Alice", "Alice /hubessentials", "Alice /hubessential 2", "Alice /hubessentials version"));
		// Setting.yml is rewritten while the server runs, so the new format only shows after the
		// rl reload below.
		Files.write(new File(folder, "plugins/HubEssentials/Setting.yml").toPath(), "ChatFormat: '{player} says {Message}'".getBytes());
		assertEquals(Arrays.asList(PREFIX + "§aHubEssentials reloaded.", "Alice says hi"), seen("Alice", "Alice /hubessentials rl", "Alice hi"));
	}

	@Test
	void nickStoresTheNicknameThatTheNextChatLineShows() throws IOException {
		server.run("join Bob");
		// Bo is a prefix of Bob, so the second nick reaches Bob, and the name is echoed as typed.
		// Zed matches nobody, so that nick reports not found. The & code in &aAl becomes §a.
		assertEquals(Arrays.asList(PREFIX + "§7Your nickname is now §r§aAl", PREFIX + "§3You have changed §bBo §3nickname to: §rBobby",
				PREFIX + "§cPlayer not found!", "§7[world] §f§aAl§r§7: §fhi"),
				seen("Alice", "op Alice", "Alice /nick &aAl", "Alice /nick Bo Bobby", "Alice /nick Zed Z", "Alice hi"));
		// Nicknames are saved in config.yml under the real player names.
		String config = new String(Files.readAllBytes(new File(folder, "plugins/HubEssentials/config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(config.contains("Alice: §aAl") && config.contains("Bob: Bobby"), config);
	}

	@Test
	void realnameShowsTheNameBehindADisplayName() throws IOException {
		seen("Alice", "op Alice", "Alice /nick Al", "Alice hi");
		// Without an argument, realname answers with its usage.
		assertEquals(Arrays.asList("§3Player: §bAlice §3is §eAl§r§3.", PREFIX + "§7/realname <player>"),
				seen("Bob", "op Bob", "Bob /realname Alice", "Bob /realname"));
	}

	@Test
	void gamemodeSetsTheSendersOrAnotherPlayersMode() throws IOException {
		server.run("join Alice");
		List<String> bob = seen("Bob");
		// Bare /gm gives the usage. The spectator change for Bob answers only Bob, so Alice's list
		// has just two lines.
		assertEquals(Arrays.asList("§3Your GameMode has been updated to§b Creative§3.", PREFIX + "§7/gamemode <mode> [player]"),
				seen("Alice", "op Alice", "Alice /gamemode c", "Alice /gm", "Alice /gm spectator Bob"));
		assertEquals(Arrays.asList("§3Your GameMode has been updated to§b Spectator§3."), bob);
		assertEquals(GameMode.CREATIVE, server.getPlayer("Alice").getGameMode());
		assertEquals(GameMode.SPECTATOR, server.getPlayer("Bob").getGameMode());
	}

	@Test
	void broadcastJoinsItsWordsWithColoursForEveryPlayer() throws IOException {
		server.run("join Alice");
		List<String> bob = seen("Bob");
		// Without words, broadcast gives its usage. Otherwise it joins the words with spaces and
		// turns &c into a colour.
		assertEquals(Arrays.asList(PREFIX + "§7/broadcast <message>", "§6[§4BroadCast§6]§r §cRestart in 5"),
				seen("Alice", "op Alice", "Alice /broadcast", "Alice /broadcast &cRestart in 5"));
		assertEquals(Arrays.asList("§6[§4BroadCast§6]§r §cRestart in 5"), bob);
	}

	@Test
	void pingcShowsTheLatencyOfTheSendersOrAnotherPlayersConnection() throws IOException {
		server.run("join Alice 42");
		server.run("join Bob 80");
		// The pings are the ones given on the join lines, 42 and 80.
		assertEquals(Arrays.asList("§3Your ping is §b42ms", "§3Bob ping is: §b80ms"), seen("Alice", "op Alice", "Alice /pingc", "Alice /pingc Bob"));
	}

	@Test
	void clearchatPushesTheChatAwayBeforeItsNotice() throws IOException {
		List<String> seen = seen("Alice", "op Alice", "Alice /clearchat");
		// Alice is the only player, and she receives 99 empty lines and then the notice, 100
		// messages in all.
		assertEquals(100, seen.size());
		assertEquals(Collections.nCopies(99, ""), seen.subList(0, 99));
		assertEquals(PREFIX + "§eSuccessful clear the chat!", seen.get(99));
	}

	@Test
	void chatIsFormattedFromSettingsWithTheMessageLeftAsTyped() throws IOException {
		// Server.chat passes the message to String.format as an argument, so its % is not read as
		// a format code. The expected line also leaves {ping} and &a unchanged.
		assertEquals(Arrays.asList("§7[world] §fAlice§7: §f100% {ping} &a"), seen("Alice", "Alice 100% {ping} &a"));
	}
}
