/*
 * Tests Decrypter by encoding text with the local encode helper and checking that decrypt returns
 * the same string, once for text that fits in one piece and once for text spanning several pieces.
 */
package com.milenex.ref.lekarstvarus;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class DecrypterTest {

	// Encodes under the all-zero key: each piece of up to 1000 bytes gets 24 trailer bytes and is turned right by one.
	static byte[] encode(String text) {
		byte[] plain = text.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < plain.length; i += 1000) {
			int n = Math.min(1000, plain.length - i);
			byte[] chunk = new byte[n + 24];
			System.arraycopy(plain, i, chunk, 0, n);
			Arrays.fill(chunk, n, n + 24, (byte) '#');
			// For n = 2, chunk "ab" plus 24 '#' bytes is written as '#', 'a', 'b', then 23 '#'.
			out.write(chunk[chunk.length - 1]);
			out.write(chunk, 0, chunk.length - 1);
		}
		return out.toByteArray();
	}

	@Test
	public void decodesUtf8TextInOneChunk() {
		String text = "Лекарства: aspirin, ибупрофен";
		assertEquals(text, new Decrypter().decrypt(encode(text)));
	}

	@Test
	public void dropsEveryTrailerAndJoinsChunks() {
		StringBuilder text = new StringBuilder();
		// The 150 lines total 1240 bytes, so encode emits two pieces, the second holding 240
		// bytes.
		for (int i = 0; i < 150; i++) {
			text.append("line ").append(i).append('\n');
		}
		assertEquals(text.toString(), new Decrypter().decrypt(encode(text.toString())));
	}
}
