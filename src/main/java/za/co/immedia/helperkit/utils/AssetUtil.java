/*
 * Reads a whole text asset into one string, line by line.
 */
package za.co.immedia.helperkit.utils;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtil {

    public static String read(AssetManager assetManager, String fileName) {

        StringBuilder returnString = new StringBuilder();

        try {

            InputStream fIn = assetManager.open(fileName);

            String line;
            try (InputStream input = fIn) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                // readLine drops each line ending, so a plain "\n" is added back after every line.
                while ((line = reader.readLine()) != null) {
                    returnString.append(line);
                    returnString.append("\n");
                }
            }
        } catch (IOException e) {
            // On failure, such as a missing asset, whatever was read so far is returned, which is
            // empty if open itself failed.
            e.printStackTrace();
        }

        // trim drops the final "\n" and any leading or trailing whitespace in the file.
        return returnString.toString().trim();
    }
}
