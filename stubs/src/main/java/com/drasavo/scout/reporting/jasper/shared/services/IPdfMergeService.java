/*
 * Stand-in for the reporting add-on's PDF merge service contract, written from the project's callers, which only
 * extend it.
 */
package com.drasavo.scout.reporting.jasper.shared.services;

import org.eclipse.scout.service.IService;

public interface IPdfMergeService extends IService {
}
