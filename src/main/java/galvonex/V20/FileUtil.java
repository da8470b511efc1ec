/*
 * Static helpers on java.io.File that take and return absolute path strings. Deletion walks a tree
 * depth first, so every folder is already empty when its own delete runs.
 */
package galvonex.V20;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class FileUtil {
	
	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	/**
	 * Clears the list and fills it with the full path of each entry of the folder. A missing
	 * folder leaves the list empty.
	 */
	public static void listDir(String _path, ArrayList<String> _list) {
		_list.clear();
		File[] _files = new File(_path).listFiles();
		if (_files == null) return;
		for (File _file : _files) {
			_list.add(_file.getAbsolutePath());
		}
	}
	
	public static boolean isExistFile(String _path) {
		return new File(_path).exists();
	}
	
	/**
	 * Deletes a file, or a folder with everything below it.
	 */
	public static void deleteFile(String _path) {
		File _file = new File(_path);
		// listFiles gives null for a plain file or a missing path, so the recursion stops there
		// and only the delete below runs.
		File[] _files = _file.listFiles();
		if (_files != null) {
			for (File _child : _files) {
				deleteFile(_child.getAbsolutePath());
			}
		}
		// The boolean result is ignored, so a folder whose child could not be removed stays in
		// place.
		_file.delete();
	}
}
