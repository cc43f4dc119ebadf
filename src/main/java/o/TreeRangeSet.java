/*
 * Pairs a billing result with its list of items; both fields are set once at construction.
 */
package o;

import com.android.billingclient.api.BillingResult;

import java.util.List;

final class TreeRangeSet {
  final List items;
  
  final BillingResult billingResult;
  
  TreeRangeSet(BillingResult paramBillingResult, List paramList) {
    this.items = paramList;
    this.billingResult = paramBillingResult;
  }
}
