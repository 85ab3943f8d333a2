/*
 * Downloads a URL to a local file path with HttpURLConnection and returns 0 on success or -1 on
 * any failure. openStream yields a stream only for an HTTP 200 response. download closes that
 * stream after saveToFile copies it, and saveToFile returns null whenever writing fails. Failures
 * therefore show only through the return code and printed stack traces.
 */
package com.prilaren.ad.download;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {

    public static int download(String url, String fileSavePath) {
        int downloadResult = -1; //-1表示下载失败，0表示下载成功
        InputStream inputStream = openStream(url);
        if (inputStream == null) { //将文件保存至本地
            return downloadResult;
        }
        File file;
        try {
            file = saveToFile(fileSavePath, inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (file == null) {
            return downloadResult;
        }
        downloadResult = 0;
        return downloadResult;
    }

    private static InputStream openStream(String url) {
        InputStream inputStream = null;
        try {
            URL tempURL = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) tempURL.openConnection();
            // Any other status disconnects and yields null, as do a malformed URL and an I/O
            // error.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) //服务器返回的相应码为200时，表示连接成功
            {
                inputStream = connection.getInputStream();
            } else {
                connection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    private static File saveToFile(String fileSrcUrl, InputStream inputStream) {
        // fileSrcUrl is used as a local path; opening the output stream below truncates an
        // existing file, so its content is replaced, not appended to.
        File file = new File(fileSrcUrl);
        FileOutputStream fileOutputStream = null;
        try {
            //判断文件是否存在，不存在则创建文件
            if (!file.exists()) {
                file.createNewFile();
            }
            //保存文件
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 4096
            // bytes is written as it is read.
            while ((length = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closed on both the success and error paths; a failed close is only printed and does
            // not change the result.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
