/*
 * Decrypts the file named by the first argument and prints the resulting text.
 */
import java.nio.file.Files;
import java.nio.file.Paths;

import com.milenex.ref.lekarstvarus.Decrypter;

public class DecryptFile {
	public static void main(String[] args) throws Exception {
		System.out.println(new Decrypter().decrypt(Files.readAllBytes(Paths.get(args[0]))));
	}
}
