/*
 * Maps an index to a c entry of a calculation-chain element, either reading it when operation is 0
 * or inserting a new one there.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;

public final class CalcChainFunction implements Function {
	public final int operation;
	public final CTCalcChainImpl target;

	public CalcChainFunction(CTCalcChainImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getCArray(i);
		// Every non-zero operation takes this insert path.
		default:
			return this.target.insertNewC(i);
		}
	}
}
