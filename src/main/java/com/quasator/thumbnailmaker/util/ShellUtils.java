/*
 * Runs a command through Runtime.exec and returns the last line of its standard output. The error
 * stream is drained on a helper thread while standard output is read on the calling thread. Any
 * failure is printed, and the initial single-space string is returned.
 */
package com.quasator.thumbnailmaker.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellUtils
{
    public static String execCommand(String command)

    {

        // StringBuffer is used because the error-reader thread and the calling thread both append
        // to it while running at the same time.
        StringBuffer errMsg = new StringBuffer();

        // Returned unchanged when the command prints nothing to standard output or when exec
        // throws.
        String str = " ";

        try {

            Process process = Runtime.getRuntime().exec(command);

            // Error output is read on its own thread while standard output is read here, so a
            // command that fills one pipe is not left blocked while the other is read.
            BufferedReader bufferedReader1 = new BufferedReader(new InputStreamReader(process.getErrorStream()));

            BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(process.getInputStream()));

            Thread errorReader = new Thread(() -> {

                try {

                    String message = null;

                    while ((message = bufferedReader1.readLine()) != null) {

                        errMsg.append(message);

                        errMsg.append("/n");

                    }

                } catch (IOException ex) {

                    ex.printStackTrace();

                }

                if ("".equals(errMsg.toString())) {

                    Log.i("AppUtil", " the str error message " + errMsg.toString());

                }

            });

            errorReader.start();

            String s = null;

            while ((s = bufferedReader2.readLine()) != null) {

                errMsg.append(s);

                // Each line overwrites the previous one, so for output lines a, b and c the method
                // returns c.
                str = s;

                errMsg.append("/n");

            }

            // Waits for the error reader so errMsg is complete before it is inspected below.
            errorReader.join();

            if ("".equals(errMsg.toString())) {

                Log.i("AppUtil", " the standard output message " + str);

            }

        }

        catch (Throwable ex) {

            ex.printStackTrace();

        }

        return str;

    }
}
