/*
 * Drives the plugin end to end through the stub server. Each test either feeds scripted lines to
 * Bukkit.main or calls onCommand directly, then checks the printed text or the reloaded config.
 * The config file is deleted first, so the jar's default is copied again.
 */
package el1t3.firstplugin;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class FirstPluginTest {

	File config = new File("plugins/FirstPlugin/config.yml");

	/**
	 * Swaps stdout and stdin before Bukkit.main, so the stub's Scanner reads these lines and every
	 * message lands in out; permissions go to the simulated player.
	 */
	String run(String lines, String... permissions) throws Exception{
		config.delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Bukkit.main(permissions);
		return out.toString("UTF-8");
	}

	int count(String out, String text){
		// Limit -1 keeps trailing empty parts, so "aXbX" split on X gives 3 parts, meaning 2
		// matches; text is treated as a regular expression.
		return out.split(text, -1).length - 1;
	}

	@Test
	public void helpHintConsoleAndOnePermission() throws Exception{
		String out = run("/tnt help\n/tnt\n/tnt a b\n/tnt tnt\ntnt help\n", "TnT.autotntgiantgive");
		assertTrue(out.contains("/TnT Help"));
		assertEquals(2, count(out, "Type /TNT"));
		assertTrue(out.endsWith("tnt.tntgive\u00A77<<\nYou can not use this command!\n"));
	}

	@Test
	public void autogiantCooldownAndPlace() throws Exception{
		// "wait 30" moves the stub clock 600 ticks (30 × 20), running any tasks due by then.
		String out = run("/tnt autogiant\nplace\n/tnt tnt\n/tnt autogiant\nwait 30\n/tnt tnt\nplace\n", "TnT.tntgive", "TnT.autotntgiantgive");
		assertTrue(out.startsWith("Got 1 TNT \u00A74\u00A7lAutoGiant TnT ["));
		assertEquals(2, count(out, "for 30 Seconds"));
		assertEquals(1, count(out, "Explosion of power 16.0"));
		assertTrue(out.contains("Got 5 TNT \u00A7c\u00A7lTnT ["));
		assertTrue(out.endsWith("You got a TnT\n"));
	}

	@Test
	public void reloadNeedsPermissionAndRereadsConfig() throws Exception{
		config.delete();
		FirstPlugin plugin = (FirstPlugin) Bukkit.load();
		String[] reload = {"reload"};
		plugin.getConfig();
		Files.write(config.toPath(), "Settings: {TnTName: Edited}".getBytes());
		plugin.onCommand(new Player(), null, "tnt", reload);
		// The player has no TnT.Reload, so the edited file must not have been read yet.
		assertEquals("&c&lTnT", plugin.getConfig().getString("Settings.TnTName"));
		plugin.onCommand(new Player("TnT.Reload"), null, "tnt", reload);
		assertEquals("Edited", plugin.getConfig().getString("Settings.TnTName"));
	}
}
