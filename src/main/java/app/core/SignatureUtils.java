/*
 * Turns an array of package signatures into hex strings of their digests, one per usable
 * signature, and holds two constant keys decrypted when the class loads.
 */
package app.core;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class SignatureUtils {
	public static final String PRIMARY_KEY = StringCipher.decrypt("/2WIfCfdX8vEyRzCdjH3c/27J21EM/JnQA==");
	public static final String SECONDARY_KEY = StringCipher.decrypt("/mPSZDWKFIXehhLOZSy0c/r5eX9CN/5/CrmCoXhJP4t+9lp574a/v1Xv9JhTUAQi");

	public static List<String> getSignatureHashes(final Signature[] sig)
	{
		final List<String> hashes = new ArrayList<>();

		// Null entries are skipped, and a signature whose digest throws is dropped, so the list
		// can be shorter than the input and is empty for an empty array.
		for (Signature signature : sig) {

			if (signature == null)
				continue;

			final byte[] bytes_raw = signature.toByteArray();

			String hash = null;

			try {

				MessageDigest digest = MessageDigest.getInstance(StringCipher.decrypt("21OT"));

				byte[] hashed_bytes = digest.digest(bytes_raw);

				StringBuilder hex_string = new StringBuilder();

				for (byte b : hashed_bytes) {

					// Each digest byte is formatted separately with the decrypted pattern and
					// appended in order.
					hex_string.append(String.format(StringCipher.decrypt("syeUTA=="), b));
				}

				hash = hex_string.toString();
			} catch (Exception e) {

			}

			if (hash != null) {
				hashes.add(hash);
			}
		}
		return hashes;
	}
}
