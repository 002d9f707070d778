/*
 * Opens the stored body of a cached HTTP response for a URL. Entries are looked up in cacheDir
 * under the MD5 of the URL, with suffix .0 for metadata and .1 for the body. If any metadata line
 * names gzip content encoding, the body is wrapped to decompress as it is read; otherwise the raw
 * file stream is returned. An empty URL, a missing file or any exception gives null, and the
 * caller must close a returned stream.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class HttpCacheReader {
    private static final int METADATA_INDEX = 0;
    private static final int BODY_INDEX = 1;

    public static InputStream openCachedStream(File cacheDir, String url) {
        if(TextUtils.isEmpty(url)){
            return null;
        }
        // The key is the 32-character lowercase hex MD5 of the URL's UTF-8 bytes.
        String key = ByteString.encodeUtf8(url.toString()).md5().hex();
        // Cache entries are stored as a metadata file and a body file.
        File metadataFile = new File(cacheDir.getAbsolutePath(), key + "." + METADATA_INDEX);
        File bodyFile = new File(cacheDir.getAbsolutePath(), key + "." + BODY_INDEX);
        if(!metadataFile.exists() || !bodyFile.exists()){
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(metadataFile),1024)) {
            boolean isGzip=false;
            String line;
            while((line=reader.readLine())!=null){
                // A line counts only when it holds both words; the scan stops at the first such
                // line.
                if(line.contains("Content-Encoding") && line.contains("gzip")){
                    isGzip=true;
                    break;
                }
            }
            // try-with-resources closes only the metadata reader; this body stream stays open for
            // the caller.
            FileInputStream inputStream =new FileInputStream(bodyFile);
            if(!isGzip){
                return inputStream;
            }else {
                Source source = Okio.source(inputStream);
                return Okio.buffer(new GzipSource(source)).inputStream();
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }


    }
}
