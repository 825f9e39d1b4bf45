/*
 * Performs HTTP requests with the Apache client, either returning a whole GET body as bytes or
 * handing a GET or POST response stream to a ResponseCallback. Both paths refuse to run when
 * FontConfig.fontStatusNone is -1, route through the system proxy when it is 3 or 4, apply the
 * timeouts and buffer size from FontConfig, and turn off automatic redirects so that 301 and 302
 * are handled here. Map entries are sent as request headers. Each call builds its own client and
 * shuts down its connection manager before returning, and every failure leaves as an
 * HttpException.
 */
package com.torberio.fontsdk.http;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

import com.torberio.fontsdk.helper.FontConfig;
import com.torberio.fontsdk.util.LogUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

public class HttpFetcher {

    /**
     * Only read by Proxy.getHost and Proxy.getPort on API levels below 13.
     */
    private Context context;


    public HttpFetcher(Context context) {
        this.context = context;
    }

    /**
     * Returns the body of a 200 GET response, following at most one 301 or 302 redirect; returns
     * null when the response has no entity or a second redirect arrives.
     */
    public byte[] fetch(String url, HashMap params) throws HttpException {
        return fetchWithRedirect(url, params, true);
    }

    /**
     * Streams the response: on 200 or 206 Partial Content the callback gets the entity stream, its
     * length and its encoding, with a null location. The callback must finish reading inside
     * onResponse, because the finally block shuts down the connection manager as soon as the
     * callback returns. isGet picks GET or POST; a POST is sent with headers only and no body.
     */
    public void fetchStream(String url, HashMap params, ResponseCallback responseCallback, boolean isGet) throws HttpException {
        HttpClient httpClient = null;
        try {
            if (FontConfig.fontStatusNone == -1) {
                throw new HttpException("Http NoAvailable");
            }
            HttpParams httpParams = new BasicHttpParams();

            // network types that go through a proxy
            if (FontConfig.fontStatusNone == 3 || FontConfig.fontStatusNone == 4) {
                String proxyHost = null;
                int proxyPort = -1;
                if (Build.VERSION.SDK_INT >= 13) {
                    proxyHost = System.getProperties().getProperty("http.proxyHost");
                    String proxyPortStr = System.getProperties().getProperty("http.proxyPort");
                    // A missing or non-numeric port property makes parseInt throw here, and the
                    // catch-all below turns that into an HttpException; fetchWithRedirect falls
                    // back to port 80 instead.
                    proxyPort = Integer.parseInt(proxyPortStr);
                } else {
                    proxyHost = Proxy.getHost(context);
                    proxyPort = Proxy.getPort(context);
                }
                // A null host leaves DEFAULT_PROXY unset, so the request goes direct.
                if (proxyHost != null) {
                    httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(proxyHost, proxyPort));
                }
            }

            HttpConnectionParams.setConnectionTimeout(httpParams, FontConfig.connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParams, FontConfig.readTimeout);
            HttpConnectionParams.setSocketBufferSize(httpParams, FontConfig.bufferSize);
            // Redirects are turned off so that 301 and 302 reach the status checks below instead
            // of being followed by the client.
            HttpClientParams.setRedirecting(httpParams, false);

            httpClient = new DefaultHttpClient(httpParams);
            BasicHttpContext httpContext = new BasicHttpContext();
            HttpResponse httpResponse = null;
            if (isGet) {
                HttpGet httpGet = new HttpGet(url);
                if (params != null && params.size() > 0) {
                    Set keys = params.keySet();
                    Iterator it = keys.iterator();
                    while (it.hasNext()) {
                        // Keys and values are cast to String; any other type throws
                        // ClassCastException, which ends up as an HttpException.
                        String key = (String) it.next();
                        String val = (String) params.get(key);
                        httpGet.addHeader(key, val);
                    }
                }

                httpResponse = httpClient.execute(httpGet, httpContext);
            } else {
                HttpPost httpPost = new HttpPost(url);
                if (params != null && params.size() > 0) {
                    Set keys = params.keySet();
                    Iterator it = keys.iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        String val = (String) params.get(key);
                        httpPost.addHeader(key, val);
                    }


                }
                httpResponse = httpClient.execute(httpPost, httpContext);

            }
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK || httpResponse.getStatusLine().getStatusCode() == 206) {
                HttpEntity entity = httpResponse.getEntity();
                InputStream inputStream = entity.getContent();
                responseCallback.onResponse(inputStream, entity.getContentLength(), entity.getContentEncoding(), null);
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_PERMANENTLY || httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
                // A redirect without a Location header makes this index throw, and that is
                // rethrown as an HttpException.
                String location = httpResponse.getHeaders("location")[0].getValue();
                // The callback first hears the new location with a null stream and length -1, then
                // the same request is repeated there with the same headers and method; each nested
                // call uses its own client.
                responseCallback.onResponse(null, -1, null, location);
                fetchStream(location, params, responseCallback, isGet);
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_FOUND) {
                // FileNotFoundException is an IOException, so the catch below rewraps it as an
                // HttpException carrying this message.
                throw new FileNotFoundException("'" + url + "' file not found");
            } else {
                throw new HttpException(httpResponse.getStatusLine().getReasonPhrase());
            }
        } catch (SocketTimeoutException ex) {
            throw new HttpException(ex.getMessage());
        } catch (IOException ex) {
            throw new HttpException(ex.getMessage());
        } catch (Exception ex) {
            // HttpExceptions thrown inside the try also land here and are rewrapped with the same
            // message.
            throw new HttpException(ex.getMessage());
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

    }

    /**
     * retry is true only on the first call; the nested call passes false, so a second redirect
     * ends with a null result rather than another request.
     */
    private byte[] fetchWithRedirect(String url, HashMap params, boolean retry) throws HttpException {
        HttpClient httpClient = null;
        byte[] result = null;
        try {
            if (FontConfig.fontStatusNone == -1) {
                throw new HttpException("Http NoAvailable");
            }
            HttpParams httpParams = new BasicHttpParams();

            // network types that go through a proxy
            if (FontConfig.fontStatusNone == 3 || FontConfig.fontStatusNone == 4) {
                String proxyHost = null;
                int proxyPort = -1;
                if (Build.VERSION.SDK_INT >= 13) {
                    proxyHost = System.getProperties().getProperty("http.proxyHost");
                    try {
                        String proxyPortStr = System.getProperties().getProperty("http.proxyPort");
                        proxyPort = Integer.parseInt(proxyPortStr);
                    } catch (NumberFormatException ex) {
                        LogUtil.logError(ex.getMessage());
                        // When the port property cannot be parsed, including when it is missing,
                        // port 80 is used with whatever host was read.
                        proxyPort = 80;
                    }
                } else {
                    proxyHost = Proxy.getHost(context);
                    proxyPort = Proxy.getPort(context);
                }

                if (proxyHost != null) {
                    httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(proxyHost, proxyPort));
                }
            }

            HttpConnectionParams.setConnectionTimeout(httpParams, FontConfig.connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParams, FontConfig.readTimeout);
            HttpConnectionParams.setSocketBufferSize(httpParams, FontConfig.bufferSize);
            HttpClientParams.setRedirecting(httpParams, false);

            httpClient = new DefaultHttpClient(httpParams);
            HttpGet httpGet = new HttpGet(url);
            if (params != null && params.size() > 0) {
                Set keys = params.keySet();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String val = (String) params.get(key);
                    httpGet.addHeader(key, val);
                }
            }
            BasicHttpContext httpContext = new BasicHttpContext();
            HttpResponse httpResponse = httpClient.execute(httpGet, httpContext);
            if (httpResponse == null) {
                throw new HttpException("Could Not Connect");
            }
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = httpResponse.getEntity();
                if (entity != null) {
                    // A 200 with no entity leaves the result null.
                    result = EntityUtils.toByteArray(entity);
                }
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY || httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_PERMANENTLY) {
                String location = httpResponse.getHeaders("location")[0].getValue();
                if (retry) {
                    result = fetchWithRedirect(location, params, false);
                }
            } else {
                // Every status other than 200, 301 and 302, including 404, fails with the server's
                // reason phrase.
                throw new HttpException(httpResponse.getStatusLine().getReasonPhrase());
            }

        } catch (SocketTimeoutException ex) {
            // Timeouts surface with the fixed message SocketTimeout instead of the exception's own
            // text.
            throw new HttpException("SocketTimeout");
        } catch (IOException ex) {
            throw new HttpException(ex.getMessage());
        } catch (Exception ex) {
            throw new HttpException(ex.getMessage());
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        return result;
    }


}
