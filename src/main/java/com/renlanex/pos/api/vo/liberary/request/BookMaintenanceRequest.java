/*
 * Carries a batch of BookMaintenance entries in one request.
 */
package com.renlanex.pos.api.vo.liberary.request;

import com.renlanex.pos.api.vo.liberary.model.BookMaintenance;

import java.util.List;

public class BookMaintenanceRequest 
{
	public List<BookMaintenance> bookMaintenanceList;
}
