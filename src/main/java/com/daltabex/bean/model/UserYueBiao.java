/*
 * Immutable pair linking a user id to a project id, both strings set by the constructor.
 */
package com.daltabex.bean.model;

/**
 * 用户约标信息 (本地保存)
 */
public class UserYueBiao {
	private String userId;
	private String projectId;

	public UserYueBiao(String userId, String projectId) {
		this.userId = userId;
		this.projectId = projectId;
	}

	public String getUserId() {
		return userId;
	}

	public String getProjectId() {
		return projectId;
	}
}
