/*
 * Paged terminal query with list filters and a deleted flag, turned into request parameters by
 * toMap.
 */
package app.model;

import butterknife.ButterKnife$1;

import app.api.paging.PagedRequest;

import java.util.ArrayList;
import java.util.Map;

public class TerminalFilter extends PagedRequest<TerminalId> {

	public ArrayList<Integer> MerchantIds;
	public ArrayList<String> DeviceIdentifiers;
	public ArrayList<String> Names;
	public ArrayList<String> RegistrationIds;
	public Boolean AreDeleted;
	public ArrayList<Integer> StatusIds;
	public ArrayList<Integer> Ids;

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> params = super.toMap();

		if (AreDeleted != null) {
			params.put(ButterKnife$1.concat("", 74), AreDeleted);
		}

		return params;
	}
}
