/*
 * Prints a short tour of library helpers: byte array formatting, wrapped access, median and
 * sorting, parsing with a fallback, Jc.safe defaults, a variable whose parse fails, the SSL
 * library name, and a folder lookup that may open a dialog.
 */
import java.io.File;

import jc.lib.Jc;
import jc.lib.aop.lombok.java.lang.math.primitives.arrays.JcAbyteArr;
import jc.lib.io.JcRelocatableFolder;
import jc.lib.io.net.sockets.server.JcUSslUtilities;
import jc.lib.lang.variable.resolver.variables.JcAVariable;

/** A short tour of the library classes; the folder question needs a display (or Xvfb). */
public class LibraryExample {
	public static void main(final String[] pArgs) throws Exception {
		final byte[] items = { 5, -3, 9, 1 };
		System.out.println("items:   " + JcAbyteArr.ΔtoString_(items));
		// Index -1 wraps to the last item, so this prints 1.
		System.out.println("last:    " + JcAbyteArr.ΔgetW(items, -1));
		// The median is the upper middle of the sorted items {-3, 1, 5, 9}, here 5.
		System.out.println("median:  " + JcAbyteArr.ΔgetMedian(items) + ", sorted " + JcAbyteArr.ΔtoString_(JcAbyteArr.ΔquickSort(items, true)));
		System.out.println("parsed:  " + JcAbyteArr.ΔtoString_(JcAbyteArr.ΔtoByteArr(new String[] { "7", "x" }, new byte[] { -1 })));
		// Parsing "x" throws, so safe returns the default 0.
		System.out.println("safe:    " + Jc.safe(() -> Integer.parseInt("x"), 0));

		final JcAVariable<Integer> variable = new JcAVariable<>(() -> Integer.valueOf("12a"));
		System.out.println("variable: ok " + variable.isOK() + ", wrong format " + variable.isWrongFormat());

		JcUSslUtilities.trustAllHttpsCertificates();
		JcUSslUtilities.trustAllHostnames();
		System.out.println("ssl:     trusting all certificates and host names with " + JcUSslUtilities.getSSLProtocolLibrary());

		final File folder = new JcRelocatableFolder(LibraryExample.class, null).getPlaylistFolder(false);
		System.out.println("folder:  " + folder);
	}
}
