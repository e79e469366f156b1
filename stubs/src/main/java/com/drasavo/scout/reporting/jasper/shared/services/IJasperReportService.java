/*
 * Stand-in for the reporting add-on's report service contract (a service producing a report), written from the
 * project's callers, which only extend it.
 */
package com.drasavo.scout.reporting.jasper.shared.services;

import org.eclipse.scout.service.IService;

public interface IJasperReportService extends IService {
}
