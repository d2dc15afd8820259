// A stand-in for Amazon's in-app purchasing GetUserIdResponse, not the real library: the answer
// to PurchasingManager.initiateGetUserIdRequest.
package com.amazon.inapp.purchasing;

public final class GetUserIdResponse {

	private final String userId;

	GetUserIdResponse(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
