// Stand-in for the framework class org.eclipse.scout.rt.server.RemoteFileServlet (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.IRemoteFileService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.SERVICES;

/**
 * Serves the remote file named by the request's path info over http GET, answering 304 when the client's copy is
 * current.
 */
public class RemoteFileServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    handleHttpRequest(req, res);
  }

  protected void handleHttpRequest(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    String path = req.getPathInfo();
    if (path == null || path.endsWith("/")) {
      res.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    try {
      IRemoteFileService rfs = SERVICES.getService(IRemoteFileService.class);
      RemoteFile file = rfs.getRemoteFileHeader(new RemoteFile(path, -1));
      if (!file.exists()) {
        res.sendError(HttpServletResponse.SC_NOT_FOUND, path);
        return;
      }
      if (setResponseParameters(req, res, path, file.getContentType(), file.getLastModified(), file.getContentLength()) == HttpServletResponse.SC_OK) {
        rfs.streamRemoteFile(file, res.getOutputStream());
      }
    }
    catch (ProcessingException e) {
      throw new ServletException(e);
    }
  }

  /**
   * Sets the headers of the response, or answers 304 when the client's copy is as new as lastModified.
   *
   * @return the status set: {@link HttpServletResponse#SC_NOT_MODIFIED} or {@link HttpServletResponse#SC_OK}
   */
  protected int setResponseParameters(HttpServletRequest req, HttpServletResponse res, String resourcePath, String contentType, long lastModified, int contentLength) {
    long since = req.getDateHeader("If-Modified-Since");
    if (since >= 0 && lastModified > 0 && lastModified / 1000 <= since / 1000) {
      res.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
      return HttpServletResponse.SC_NOT_MODIFIED;
    }
    res.setStatus(HttpServletResponse.SC_OK);
    if (contentType == null) {
      contentType = getServletContext().getMimeType(resourcePath);
    }
    if (contentType != null) {
      res.setContentType(contentType);
    }
    if (lastModified > 0) {
      res.setDateHeader("Last-Modified", lastModified);
    }
    if (contentLength >= 0) {
      res.setContentLength(contentLength);
    }
    return HttpServletResponse.SC_OK;
  }
}
