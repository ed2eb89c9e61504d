/*
 * Sends string key/value pairs as a URL-encoded request body over a URL connection and parses the
 * reply into a table. The caller builds a FormPoster from a target URL and a Hashtable of String
 * keys and values, then calls submit. submit writes the body, then reads the response, falling
 * back to the HTTP error stream when reading throws FileNotFoundException. It returns each
 * response line that contains '=' or ':', split at that mark. While the static flag is set, each
 * submit flips the shared UiFlags.toggle.
 */
package com.ixnelix.registertoolkit.net;

import com.ixnelix.registertoolkit.ui.UiFlags;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Submits form data to the given URL and collects the split response lines.
 */
public class FormPoster {

    private URL url;
    /**
     * Keys and values must both be Strings, because submit casts each one and URL-encodes it as
     * UTF-8.
     */
    private Hashtable params;
    public static boolean flag = false;

    public FormPoster (URL url, Hashtable params){
        this.url = url;
        this.params = params;
    }

    public Hashtable submit() throws Exception
    {
        URLConnection connection = url.openConnection ();
        // Output must be enabled before getOutputStream is called, and for an HTTP connection this
        // makes the request a POST.
        connection.setDoOutput (true);
        PrintWriter out = new PrintWriter(connection.getOutputStream());
        Enumeration keys = params.keys();
        System.out.println(messages[2]);
        if (flag) {
            UiFlags.toggle = !UiFlags.toggle;
        }

        while (keys.hasMoreElements())
        {
            String key = (String)keys.nextElement();
            String value = (String)params.get(key);
            // '&' between pairs, a space (trimmed away) after the last one
            char separator = keys.hasMoreElements() ? '&' : ' ';
            // For example, key "a b" with value "x&y" becomes "a+b=x%26y&" when more pairs follow,
            // and "a+b=x%26y" as the last pair.
            String element = new StringBuffer().append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8")).append(separator).toString();
            System.out.print(element.trim());
            out.print(element.trim());
        }

        System.out.println();
        out.close();
        BufferedReader in;
        try {
            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        }
        catch (FileNotFoundException fe) {
            // The error stream carries the body of a failing HTTP reply; when there is none, the
            // original exception is rethrown.
            InputStream is = ((HttpURLConnection)connection).getErrorStream();
            if (is == null)
                throw fe;
            in = new BufferedReader(new InputStreamReader(is));
        }
        Hashtable responseFields = new Hashtable();
        System.out.println(messages[0]);
        String s;
        try {
            while ((s = in.readLine()) != null)
            {
                System.out.println(s);
                // '=' wins over ':', so "a:b=c" gives key "a:b" and value "c", while "Status: ok"
                // gives key "Status" and value " ok" with its space kept; lines with neither mark
                // are printed but dropped.
                int idx = s.indexOf("=");
                if (idx == -1)
                    idx = s.indexOf(":");
                if (idx != -1)
                {
                    String key = s.substring(0, idx);
                    String value = s.substring(idx+1);
                    // A repeated key keeps the value from the last line read.
                    responseFields.put(key, value);
                }
            }
            System.out.println(messages[1]);
        }
        finally {
            // Runs even when readLine fails, so the response stream is always closed.
            in.close();
        }
        return responseFields;

    }

private static String[] messages = new String[] {
                "",
                "",
                ""
        };
}
