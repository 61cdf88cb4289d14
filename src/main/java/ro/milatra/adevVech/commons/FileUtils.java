package ro.milatra.adevVech.commons;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class FileUtils {

	/**
	 * 
	 * @param srcDir
	 *            director sursa pentru a fi numarate
	 * @return intreg cu numarul de fisiere
	 */
	public static int getFileNumber(File srcDir) {
		// Counts regular files recursively at every depth. listFiles returns null for a
		// non-directory or on an I/O error, which gives 0.
		int count = 0;

		File[] listFiles = srcDir.listFiles();

		if (listFiles != null) {
			for (int i = 0; i < listFiles.length; i++) {
				if (listFiles[i].isDirectory()) {
					count += getFileNumber(listFiles[i]);
				} else if (listFiles[i].isFile()) {
					count++;
				}
			}
		} else {
			return count;
		}

		return count;
	}

	/**
	 * 
	 * @param srcDir
	 *            director sursa pentru a fi numarate
	 * @return intreg cu numarul de foldere
	 */
	public static int getDirNumber(File srcDir) {
		// Counts only the immediate subdirectories.
		int count = 0;

		File[] listFiles = srcDir.listFiles();

		if (listFiles != null) {
			for (int i = 0; i < listFiles.length; i++) {
				if (listFiles[i].isDirectory()) {
					count += 1;
					getFileNumber(listFiles[i]);
				}
			}
		} else {
			return count;
		}

		return count;
	}

	/**
	 * 
	 * @param path
	 *            calea fisierului
	 * @return <b>true</b> daca fisierul exista si returneaza <b>false</b> daca
	 *         este diretor sau nu exista
	 */
	public static boolean fileExist(String path) {
		File f = new File(path);
		if (f.exists() && !f.isDirectory()) {
			return true;
		}

		return false;
	}

	/**
	 * Testeaza daca jarPath + fileRelativePath este un fisier
	 * 
	 * @param jarPath
	 *            path of the jar
	 * @param fileRelativePath
	 *            path of the resource
	 * @return true if the relative path is valid
	 */
	public static boolean testRelativePath(String jarPath, String fileRelativePath) {

		// The paths are joined as plain strings, so jarPath needs its trailing separator, e.g.
		// "/opt/app/" + "cfg.txt".
		if (jarPath.equals("") || fileRelativePath.equals("")) {
			return false;
		}

		if (jarPath.equals(null) || fileRelativePath.equals(null)) {
			return false;
		}

		File file = new File(jarPath + fileRelativePath);

		if (!file.isFile()) {
			return false;
		}

		if (file.isDirectory()) {
			return false;
		}
		return true;
	}

	/**
	 * Verifies if a path exists
	 * 
	 * @param absolutePath
	 *            absolute path
	 * @return true if the absolutePath exists and false otherwise
	 */
	public static boolean testAbsolutePath(String absolutePath) {

		// Returns true for directories as well as files.
		if (absolutePath.equals("") || absolutePath.equals(null)) {
			return false;
		}

		if (!new File(absolutePath).exists()) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param path
	 *            calea directorului
	 * @return <b>true</b> daca directorul exista
	 */
	public static boolean dirExist(String path) {
		File f = new File(path);
		if (f.exists() && f.isDirectory()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * @param inFile
	 *            fisierul
	 * @return <b>true</b> daca fisierul nu este vid
	 */
	public static boolean fileIsNotEmpty(String inFile) {
		// Returns true when the file has at least one line. An empty or unreadable file gives
		// false, and I/O errors are only printed.
		BufferedReader br = null;
		Boolean notEmpty = false;
		try {
			br = new BufferedReader(new FileReader(inFile));
			if (br.readLine() == null) {
				notEmpty = false;
			} else {
				notEmpty = true;
			}

		} catch (IOException e) {
			System.out.println(e.getMessage());
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException ex) {
				System.out.println(ex.getMessage());
			}
		}
		return notEmpty;
	}

	/**
	 * 
	 * @param path
	 *            calea directorului
	 * @return <b>true</b> daca directorul este vid
	 */
	public static boolean folderIsEmpty(String path) {
		// Returns false when the path is not a directory.
		File directory = new File(path);
		boolean isEmpty = false;
		if (directory.isDirectory()) {
			if (directory.list().length < 1) {
				isEmpty = true;
			} else {
				isEmpty = false;
			}
		}
		return isEmpty;
	}

	/**
	 * 
	 * @param path
	 *            calea directorului
	 * @return numarul de fisiere din directorul specificat
	 */
	public static int numberOfFilesInFolder(String path) {
		// Counts the direct entries, including subdirectories. Returns 0 on an I/O error.
		int nrOfFile = 0;
		try (Stream<Path> files = Files.list(Paths.get(path))) {
			nrOfFile = (int) (files.count());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return nrOfFile;
	}

	/**
	 * 
	 * @param path
	 *            calea directorului
	 * @return numarul de directoare
	 */
	public static int numberOfDirectory(String path) {
		// The path must name a readable directory, since listFiles is null otherwise.
		File dir = new File(path);
		int nrOfDir = 0;
		File[] listDir = dir.listFiles();
		for (int i = 0; i < listDir.length; i++) {
			if (listDir[i].isDirectory()) {
				nrOfDir++;
			}
		}
		return nrOfDir;
	}

	/**
	 * 
	 * @param path
	 *            calea fisierului
	 * @throws IOException
	 *             daca nu poate fi deschis fisierul
	 */
	public static void openFileByTextEditor(String path) throws IOException {

		// Opens the file with the system default application. Desktop.getDesktop throws where no
		// desktop is supported, e.g. when headless.
		Desktop desktop = Desktop.getDesktop();
		desktop.open(new File(path));

	}

	/**
	 * 
	 * @param path
	 *            calea fisierului
	 * 
	 * @return string cu marimea fisierului
	 */
	public static String fileSize(String path) {
		// Below 1024 bytes, returns the bare count, e.g. "512". From there on it gives kilobytes,
		// e.g. 2048 gives "2.0 kb (2048 byte)", and above 1024 kb it gives megabytes.
		String size = "";

		long bytes = new File(path).length();

		float kilobyte = 0;
		float megabyte = 0;

		if (bytes < 1024) {
			size = Long.toString(bytes);
		}
		if (bytes >= 1024) {
			kilobyte = bytes / 1024;
			size = kilobyte + " kb" + " (" + bytes + " byte)";
		}
		if (kilobyte > 1024) {
			megabyte = kilobyte / 1024;
			size = megabyte + " mb" + " (" + bytes + " byte)";

		}
		return size;
	}

	/**
	 * 
	 * @param path
	 *            calea fisierului
	 * @throws IOException
	 *             daca nu gaseste fisierul
	 * @return continutul linie cu linie
	 */
	public static String getFileContent(String path) throws IOException {
		// The file is read twice: once for the emptiness check, then for the content. Each line
		// gets "\n" whatever the original separator was, and an empty file throws IOException.
		String fileContent = "";

		try (BufferedReader br = new BufferedReader(new FileReader(path))) {

			if (!fileIsNotEmpty(path)) {
				throw new IOException();
			}
			String sCurrentLine = br.readLine();

			StringBuffer stringBuffer = new StringBuffer();

			if (sCurrentLine == null) { // if empty
				throw new IOException();
			}

			while (sCurrentLine != null) {

				stringBuffer.append(sCurrentLine + "\n");
				sCurrentLine = br.readLine();

			}
			fileContent = stringBuffer.toString();
		}

		return fileContent;
	}

	/**
	 * 
	 * @param fullPath
	 *            calea spre fisier
	 * @return extensia fisierului
	 */
	public static String extension(String fullPath) {
		// Returns the text after the last dot, e.g. "a.tar.gz" gives "gz", or "" when there is no
		// dot. A dot in a directory name also counts.
		int dot = fullPath.lastIndexOf('.');
		return dot == -1 ? "" : fullPath.substring(dot + 1);
	}

	/**
	 * 
	 * @param fullPath
	 *            calea spre fisier
	 * @return numele fisierului
	 */
	public static String filename(String fullPath) {
		// Uses File.separator, so on Windows "/" is not treated as a separator. For example,
		// "/tmp/a.docx" gives "a" where the separator is "/".
		int dot = fullPath.lastIndexOf('.');
		int sep = fullPath.lastIndexOf(File.separator);
		return dot <= sep ? fullPath.substring(sep + 1) : fullPath.substring(sep + 1, dot);
	}

	/**
	 * 
	 * @param fullPath
	 *            calea spre fisier
	 * @return calea fara numele fisierului extras
	 */
	public static String path(String fullPath) {
		// fullPath must contain File.separator; otherwise substring gets -1 and throws.
		int sep = fullPath.lastIndexOf(File.separator);
		return fullPath.substring(0, sep);
	}

}
