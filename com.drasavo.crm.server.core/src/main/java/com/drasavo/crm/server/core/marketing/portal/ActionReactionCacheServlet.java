/*
 * Serves cached files from a folder, by default the JVM temp directory, through
 * IActionReactionFileService. handleHttpRequest turns the "part" parameter into a relative path
 * and falls back to a list of index and default page names for empty or folder paths. It tries
 * each candidate with writeResource until one is written. writeResource rejects paths whose
 * canonical form lies outside the folder, sends headers via the inherited setResponseParameters,
 * and streams the content unless that reports not modified. A path with no match gets a 404.
 */
package com.drasavo.crm.server.core.marketing.portal;

import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionFileService;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.RemoteFileServlet;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.SERVICES;

public class ActionReactionCacheServlet extends RemoteFileServlet {
  private static final long serialVersionUID = 1L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ActionReactionCacheServlet.class);

  private String m_folder = "";

  public ActionReactionCacheServlet() {
  }

  /**
   * Appends "/" once when the folder ends in neither "/" nor "\", so "/tmp" becomes "/tmp/" and
   * stays that way on later calls. An empty folder stays empty, because both lastIndexOf calls and
   * length() - 1 are then -1.
   */
  public String getFolder() {
    if (m_folder.lastIndexOf("/") != m_folder.length() - 1 && m_folder.lastIndexOf("\\") != m_folder.length() - 1) {
      m_folder += "/";
    }
    return m_folder;
  }

  public void setFolder(String folder) {
    m_folder = folder;
  }

  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    // Replaces any folder set before init with the java.io.tmpdir system property.
    this.setFolder(System.getProperty("java.io.tmpdir"));
  }

  @Override
  protected void handleHttpRequest(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    String pathInfo = "";
    // the path is read url-encoded from the "part" parameter
    String part = req.getParameter("part");
    pathInfo = IOUtility.urlEncode(part);
    // search the last encoded slash
    int lastSlash = pathInfo.lastIndexOf("%2F", pathInfo.length() - 1);

    // A match at index 0 is not split, because the test requires a position greater than 0.
    if (lastSlash > 0) {
      String cachePath = pathInfo.substring(0, lastSlash);
      String filename = pathInfo.substring(lastSlash + 3);
      pathInfo = cachePath + "/" + filename;
    }
    LOG.info(pathInfo);
    List<String> fileList = Arrays.<String> asList(pathInfo);
    // Empty paths and paths ending in a slash (after backslashes are normalized) are treated as
    // folders. "docs/" tries "docs/index.html", then "docs/index.htm" and so on, while an empty
    // path uses the prefix "/".
    if (StringUtility.isNullOrEmpty(pathInfo) || (pathInfo.replaceAll("\\\\", "/").endsWith("/"))) {
      //find "default" webpages
      String prefix = "/";
      if (pathInfo.replaceAll("\\\\", "/").endsWith("/")) {
        prefix = pathInfo.replaceAll("\\\\", "/");
      }
      fileList = Arrays.<String> asList(prefix + "index.html", prefix + "index.htm", prefix + "default.html", prefix + "default.htm", prefix + "index.jsp", prefix + "index.php");
    }
    try {
      boolean success = false;
      // Stops at the first candidate that writeResource reports as served.
      for (Iterator<String> pathIter = fileList.iterator(); !success && pathIter.hasNext();) {
        success = writeResource(req, res, pathIter.next());
      }
      if (!success) {
        res.sendError(HttpServletResponse.SC_NOT_FOUND, pathInfo);
      }
    }
    catch (Throwable ex) {
      // An error whose text contains the peer-reset message is dropped silently; every other error
      // is logged and sets status 500.
      if ((ex + "").indexOf("Connection reset by peer: socket write error") < 0) {
        LOG.warn("Failed to get remotefile " + pathInfo + ".", ex);
        res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
    }
  }

  private boolean writeResource(HttpServletRequest req, HttpServletResponse resp, String resourcePath) throws ProcessingException, IOException {
    // A null path skips the containment check and is passed on as a null spec name.
    if (resourcePath != null && !isInsideFolder(resourcePath)) {
      return false;
    }
    IActionReactionFileService rfs = SERVICES.getService(IActionReactionFileService.class);
    // The root path is set on the service before each lookup so that it matches getFolder.
    rfs.setRootPath(getFolder());
    RemoteFile spec = new RemoteFile(resourcePath == null ? null : resourcePath, -1);
    RemoteFile remoteFile = rfs.getRemoteFileHeader(spec);
    if (!remoteFile.exists()) {
      return false;
    }
    long lastModified = remoteFile.getLastModified();
    int contentLength = remoteFile.getContentLength();
    // When the inherited setResponseParameters answers 304, only headers go out and the path still
    // counts as served.
    if (setResponseParameters(req, resp, resourcePath, remoteFile.getContentType(), lastModified, contentLength) == HttpServletResponse.SC_NOT_MODIFIED) {
      return true;
    }

    // content is modified, write content
    rfs.streamRemoteFile(remoteFile, resp.getOutputStream());
    return true;
  }

  /**
   * Both paths are made canonical so that ".." segments resolve before the comparison. Appending
   * the separator keeps "/tmpx/f" from matching the base "/tmp"; the base folder itself also fails
   * the test.
   */
  private boolean isInsideFolder(String resourcePath) throws IOException {
    File base = new File(getFolder()).getCanonicalFile();
    File target = new File(base, resourcePath).getCanonicalFile();
    String basePath = base.getPath();
    if (!basePath.endsWith(File.separator)) {
      basePath += File.separator;
    }
    return target.getPath().startsWith(basePath);
  }
}
