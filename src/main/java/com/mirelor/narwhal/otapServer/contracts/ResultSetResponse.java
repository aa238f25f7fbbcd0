/*
 * Response whose Message body is a paged result set of T items.
 */
package com.mirelor.narwhal.otapServer.contracts;

public final class ResultSetResponse<T> extends BaseBodyResponse<ResultSetWithMetadata<T>> {
}
