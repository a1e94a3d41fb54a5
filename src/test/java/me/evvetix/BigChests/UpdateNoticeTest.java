/*
 * Tests the update notice against an HTTP server on this machine that answers with the field
 * published as the newest version. Each test points bigchests.update-url at that server before its
 * first run starts the plug-in, then drives the scheduler with tick lines and compares what is
 * printed.
 */
package me.evvetix.BigChests;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class UpdateNoticeTest extends Session {
	private static final String CONSOLE = "[BigChests] A new version of BigChests is out! Go to https://www.spigotmc.org/resources/bigchests.16871/\n";
	private static final String TOLD = "§cA new version of BigChests is out! Go to https://www.spigotmc.org/resources/bigchests.16871/\n";
	private static HttpServer http;
	/**
	 * Volatile because the HTTP server's own thread reads it while the test thread sets it.
	 */
	private static volatile String published;

	/** Serves the newest version at /version of this machine. */
	@BeforeClass
	public static void serve() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/version", exchange -> {
			byte[] body = published.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
	}

	@AfterClass
	public static void close() {
		http.stop(0);
	}

	private static void updateUrl(String path) {
		System.setProperty("bigchests.update-url", "http://127.0.0.1:" + http.getAddress().getPort() + path);
	}

	@Test
	public void aNewVersionAtStartIsToldToTheConsoleAndToOpsWhoJoin() throws Exception {
		published = "2.0";
		updateUrl("/version");
		// By tick 99 only the console is told; ann, an op, hears it at tick 100, and bob, no op,
		// hears nothing.
		assertEquals(CONSOLE, run("join ann op", "join bob", "tick 99"));
		assertEquals("[ann] " + TOLD, run("tick 1"));
	}

	@Test
	public void aLaterCheckTellsTheConsoleOnceAndEveryOpOnline() throws Exception {
		published = "1.0";
		updateUrl("/version");
		assertEquals("", run("join ann op", "join bob", "tick 39"));
		published = "2.0";
		// The check at tick 40 finds 2.0 and tells the console and the online op once; 216000 more
		// ticks print nothing further.
		assertEquals(CONSOLE + "[ann] " + TOLD, run("tick 1"));
		assertEquals("", run("tick 216000"));
	}

	@Test
	public void anAddressThatCantBeReadGivesNoNoticeAndThePluginRuns() throws Exception {
		updateUrl("/missing");
		assertEquals("", run("join ann op", "tick 216100"));
		run(shape(0, 64, 0));
		assertEquals("[ann] BigChest created!\n", run("rightclick ann 1 65 0"));
	}
}
