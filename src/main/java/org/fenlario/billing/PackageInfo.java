/*
 * Tags the billing package with a category name through the PackageAPIInfo annotation.
 */
package org.fenlario.billing;

import org.fenlario.header.PackageAPIInfo;

@PackageAPIInfo(APICategoryName = "\u8ba1\u8d39")
public class PackageInfo {
}
