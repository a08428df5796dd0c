/*
 * Tests for writing a specification back to XML. A file written from the sample must read back to
 * a specification that prints identically, and writing that reread specification again must give
 * byte-identical output, so the writer's output has to be deterministic. Other tests check that a
 * null filename is refused and that a write failing partway releases its file.
 */
package com.ws.mrp.xml;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.ws.mrp.ManagementProfileSpecification;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MRPWriterTest {

	@Test
	void writtenFileReadsBackToTheSameSpecification(@TempDir Path dir) throws Exception {
		ManagementProfileSpecification spec = ManagementProfileSpecification.read(MRPReaderTest.SAMPLE);
		Path first = dir.resolve("first.mrp.xml");
		spec.write(first.toString());
		ManagementProfileSpecification again = ManagementProfileSpecification.read(first.toString());
		assertEquals(spec.toString(), again.toString());
		assertEquals("profile.xsl", again.getStylesheet());
		assertEquals("<p>Scope text</p>", again.getScope());

		Path second = dir.resolve("second.mrp.xml");
		again.write(second.toString());
		assertArrayEquals(Files.readAllBytes(first), Files.readAllBytes(second));
	}

	@Test
	void failedWriteClosesTheFile(@TempDir Path dir) {
		File openFiles = new File("/proc/self/fd");
		// /proc/self/fd lists this process's open file descriptors, so the test is skipped where
		// that directory does not exist.
		assumeTrue(openFiles.isDirectory());
		ManagementProfileSpecification spec = new ManagementProfileSpecification();
		spec.addManagementProfile(null);
		String file = dir.resolve("failed.mrp.xml").toString();
		// The null profile makes write throw; this first failing call lets any one-time loading
		// open its files before the descriptor count is taken.
		assertThrows(NullPointerException.class, () -> spec.write(file));
		int open = openFiles.list().length;
		assertThrows(NullPointerException.class, () -> spec.write(file));
		// An unchanged descriptor count shows that the second failed write closed the file it
		// opened.
		assertEquals(open, openFiles.list().length);
	}

	@Test
	void nullFilenameIsRefused() {
		assertThrows(IllegalArgumentException.class, () -> new ManagementProfileSpecification().write(null));
	}
}
